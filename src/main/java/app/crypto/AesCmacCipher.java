/*
 * ChunkedMac backed by Tink's AES-CMAC implementation, which computes and verifies tags over data
 * supplied in pieces. Construction is refused when Tink is limited to FIPS algorithms, because
 * AES-CMAC is marked as not FIPS compatible. Otherwise the key is kept, and each computation or
 * verification builds a fresh ChunkedAesCmacImpl from it.
 */
package app.crypto;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.ChunkedMacComputation;
import com.google.crypto.tink.mac.ChunkedMacVerification;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;

import java.security.GeneralSecurityException;

public final class AesCmacCipher implements ChunkedMac {
    private static final TinkFipsUtil.AlgorithmFipsCompatibility fipsMode = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    private final AesCmacKey key;

    public AesCmacCipher(final AesCmacKey key) throws GeneralSecurityException {
        // isCompatible returns false only when Tink runs in FIPS-only mode, and then the
        // constructor throws.
        if (!fipsMode.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.key = key;
    }

    @Override
    public ChunkedMacComputation createComputation() throws GeneralSecurityException {
        // A new implementation object is made per call, so computations share only the key.
        return new ChunkedAesCmacImpl(key).createComputation();
    }

    @Override
    public ChunkedMacVerification createVerification(final byte[] tag)
            throws GeneralSecurityException {
        return new ChunkedAesCmacImpl(key).createVerification(tag);
    }
}
