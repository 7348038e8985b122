/*
 * Device id source that asks DeviceIdentifiers once, on first use, and returns the same value
 * afterwards.
 */
package app.device;

import android.content.Context;

import utils.DeviceIdentifiers;

public class CachedDeviceId implements DeviceIdSource {
    private String deviceId;
    private boolean loaded = false;
    private final Context context;

    public CachedDeviceId(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        // The loaded flag, not a null check, marks the lookup as done, so a null id is cached too
        // and never looked up again.
        if (!loaded) {
            deviceId = DeviceIdentifiers.getDeviceId(context);
            loaded = true;
        }

        if (deviceId != null) {
            return deviceId;
        }
        return null;
    }

}
