/*
 * Does the same lookup as the exposure holder: it fetches the device-wide capture-state quirk once
 * at construction.
 */
package camera.session;

import quirk.CaptureStateQuirk;
import quirk.DeviceQuirks;

public final class FlashHolder {

    public final CaptureStateQuirk flashState;

    public FlashHolder() {
        flashState = DeviceQuirks.get(CaptureStateQuirk.class);
    }
}
