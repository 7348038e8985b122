/*
 * Binary size units, each holding its size in bytes as a power of 1024.
 */
package perf.util;

public enum ByteUnit{

    TERABYTES(1024L * 1024 * 1024 * 1024) {

    },

    GIGABYTES(1024L * 1024 * 1024) {

    },
    MEGABYTES(1024L * 1024) {
    },
    KILOBYTES(1024L) {
    },
    BYTES(1L) {
    };

    long byteCount;
    private ByteUnit(long bytes) {
        byteCount = bytes;
    }

    // Converts an amount of this unit to kilobytes.
    public long convert(long amount) {
        // Multiplies before dividing: MEGABYTES.convert(3) is 3 * 1048576 / 1024 = 3072, and
        // BYTES.convert(1500) truncates to 1.
        return amount * byteCount / KILOBYTES.byteCount;
    }
}
