/*
 * Records a start point as wall-clock microseconds plus a System.nanoTime reading, and measures
 * elapsed time from the monotonic reading. getEpochMicros adds that elapsed time to the start
 * wall-clock value, and start resets both readings. The object is Parcelable, writing and reading
 * the two longs in the same order.
 */
package perf.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public class MicroTimer implements Parcelable {

    private long wallClockMicros;

    private long nanoStart;

    public MicroTimer() {

        wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanoStart = System.nanoTime();
    }

    private MicroTimer(Parcel parcel) {
        wallClockMicros = parcel.readLong();
        nanoStart = parcel.readLong();
    }

    public long getEpochMicros(){
        // Example: started at wall clock 1,000,000 microseconds with 250 microseconds elapsed,
        // this returns 1,000,250.
        return wallClockMicros + getElapsedMicros();
    }

    public long getElapsedMicros(){
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - nanoStart);
    }

    public long elapsedMicrosSince(MicroTimer previousMicroTimer) {
        // Compares only the two start points, not the current time; the result is negative when
        // the other timer started later.
        return TimeUnit.NANOSECONDS.toMicros(this.nanoStart - previousMicroTimer.nanoStart);
    }

    public long getWallClockMicros() {
        return wallClockMicros;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void start() {
        wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanoStart = System.nanoTime();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.wallClockMicros);
        parcel.writeLong(this.nanoStart);
    }

    public static final Parcelable.Creator<MicroTimer> CREATOR = new Parcelable.Creator<MicroTimer>() {
        public MicroTimer createFromParcel(Parcel parcel) {
            return new MicroTimer(parcel);
        }

        public MicroTimer[] newArray(int i) {
            return new MicroTimer[i];
        }
    };
}
