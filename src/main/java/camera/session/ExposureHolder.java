/*
 * Fetches the device-wide capture-state quirk once at construction and keeps it for later reads.
 */
package camera.session;

import quirk.CaptureStateQuirk;
import quirk.DeviceQuirks;

public final class ExposureHolder {

    public final CaptureStateQuirk exposureState;

    public ExposureHolder() {
        exposureState = DeviceQuirks.get(CaptureStateQuirk.class);
    }
}
