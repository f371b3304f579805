/*
 * Provides two independent flash helpers. A static method copies a capture config, keeping its
 * template, surfaces and options, and forces the flash off by adding a flash-mode option on top.
 * An instance method reports whether a still-capture batch contains a torch-mode request, and it
 * only does so when the device-wide flash-mode quirk is present.
 */
package camera.session;

import android.hardware.camera2.CaptureRequest;

import core.CaptureConfig;
import core.DeferredSurface;
import core.ImmutableOptions;
import core.MutableOptions;

import java.util.ArrayList;

import options.CaptureRequestOptions;

import quirk.DeviceQuirks;
import quirk.FlashModeQuirk;

public final class FlashModeChecker {

    public static CaptureConfig withFlashOff(CaptureConfig captureConfig) {
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.templateType = captureConfig.templateType;
        for (DeferredSurface deferred : captureConfig.getSurfaces()) builder.surfaces.add(deferred);
        // The copied options go in before the flash-off bundle, so the explicit off setting is
        // added last.
        builder.addOptions(captureConfig.options);

        MutableOptions mutableOptionsBundle = MutableOptions.create();
        mutableOptionsBundle.put(CaptureRequestOptions.keyOf(CaptureRequest.FLASH_MODE), CaptureRequest.FLASH_MODE_OFF);
        builder.addOptions(new CaptureRequestOptions(ImmutableOptions.from(mutableOptionsBundle)));
        return builder.build();
    }

    public final boolean flashAvailable;

    public FlashModeChecker() {
        flashAvailable = DeviceQuirks.get(FlashModeQuirk.class) != null;
    }

    public boolean hasFlashOn(ArrayList requests, boolean forCapture) {
        if (!flashAvailable || !forCapture) return false;
        for (CaptureRequest request : (ArrayList<CaptureRequest>) requests) {
            Integer flashMode = request.get(CaptureRequest.FLASH_MODE);
            // A request with no flash mode yields null, so it is skipped rather than unboxed.
            if (flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                return true;
            }
        }
        return false;
    }
}
