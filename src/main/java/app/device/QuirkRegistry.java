/*
 * Builds the process-wide quirk set once, during class initialization, from the device's build
 * brand and model.
 */
package app.device;

import android.os.Build;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class QuirkRegistry {
    public static final Quirks quirks;

    static {
        ArrayList list = new ArrayList();
        boolean affected = false;
        // Brand and model both match case-insensitively, and only these two exact brand-and-model
        // pairs count.
        if (("HUAWEI".equalsIgnoreCase(Build.BRAND) && "SNE-LX1".equalsIgnoreCase(Build.MODEL)) || ("HONOR".equalsIgnoreCase(Build.BRAND) && "STK-LX1".equalsIgnoreCase(Build.MODEL))) {
            affected = true;
        }
        if (affected) {
            list.add(new HuaweiHonorQuirk());
        }
        // The default quirk is added on every device, after any model-specific quirk.
        list.add(new DefaultQuirk());
        quirks = new Quirks(list);
    }
}
