/*
 * Fetches the device-wide provider quirk once at construction and keeps it in a final field.
 */
package camera.session;

import quirk.DeviceQuirks;
import quirk.ProviderQuirk;

public final class ProviderHolder {

    public final ProviderQuirk provider;

    public ProviderHolder() {
        provider = DeviceQuirks.get(ProviderQuirk.class);
    }
}
