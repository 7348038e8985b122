package app.crypto;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.ChunkedMac;

import java.security.GeneralSecurityException;

public final class AesCmacCipher implements ChunkedMac {
    private static final TinkFipsUtil.AlgorithmFipsCompatibility fipsMode = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    private final AesCmacKey key;

    public AesCmacCipher(final AesCmacKey key) throws GeneralSecurityException {
        // The mode is fixed as not FIPS, so construction fails whenever that mode reports not
        // allowed.
        if (!fipsMode.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.key = key;
    }
}
