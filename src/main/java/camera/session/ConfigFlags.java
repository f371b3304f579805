/*
 * Captures two quirk presence flags at construction. One comes from the camera's own quirk set and
 * the other from the device-wide quirk registry.
 */
package camera.session;

import core.Quirks;

import quirk.CameraConfigQuirk;
import quirk.DeviceQuirks;
import quirk.VendorOverrideQuirk;

public final class ConfigFlags {

    public final boolean hasVendorOverride;
    public final boolean hasCameraQuirk;

    public ConfigFlags(Quirks camera) {
        hasCameraQuirk = camera.contains(CameraConfigQuirk.class);
        hasVendorOverride = DeviceQuirks.get(VendorOverrideQuirk.class) != null;
    }
}
