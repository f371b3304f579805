/*
 * Reports whether any request in a still-capture batch asks for auto flash or always flash
 * exposure mode, but only when the device has the AE mode quirk.
 */
package camera.session;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

import quirk.AeModeQuirk;
import quirk.DeviceQuirks;

public final class AeModeChecker {

    public final boolean aeAvailable;

    public AeModeChecker() {
        // The quirk lookup happens once per instance, so the result is fixed for the object's
        // lifetime.
        aeAvailable = DeviceQuirks.get(AeModeQuirk.class) != null;
    }

    public boolean hasAeModeOn(ArrayList requests, boolean forCapture) {
        // Non-capture batches and devices without the quirk return false before any request is
        // read.
        if (!aeAvailable || !forCapture) return false;
        for (CaptureRequest request : (ArrayList<CaptureRequest>) requests) {
            switch (request.get(CaptureRequest.CONTROL_AE_MODE)) {
                case CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH: // fallthrough
                case CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                    return true;
            }
        }
        return false;
    }
}
