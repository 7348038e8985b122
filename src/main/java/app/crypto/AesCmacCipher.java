package app.crypto;

import fips.FipsSupport;
import mac.CmacKey;
import mac.CmacPrimitive;

import java.security.GeneralSecurityException;

public final class AesCmacCipher implements CmacPrimitive {
    private static final FipsSupport.FipsMode fipsMode = FipsSupport.FipsMode.ALGORITHM_NOT_FIPS;

    private final CmacKey key;

    public AesCmacCipher(final CmacKey key) throws GeneralSecurityException {
        // The mode is fixed as not FIPS, so construction fails whenever that mode reports not
        // allowed.
        if (!fipsMode.isAllowed()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.key = key;
    }
}
