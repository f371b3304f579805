/*
 * Decides whether an output config's size is in a quirk-supplied list. With no quirk, every
 * non-null config passes.
 */
package camera.session;

import android.util.Size;

import core.OutputConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import quirk.SupportedSizesQuirk;

public final class SupportedSizes {

    public final Set<Size> supportedSizes;
    public final SupportedSizesQuirk config;

    public SupportedSizes(SupportedSizesQuirk config) {
        this.config = config;
        supportedSizes = config != null
                ? new HashSet<>(new ArrayList<>(config.sizes))
                : Collections.emptySet();
    }

    public boolean isSupported(OutputConfig size) {
        if (size == null) return false;
        if (config == null) return true;
        // A Size is built from the config's width and height so the lookup uses Size equality. For
        // example, a 640x480 config matches only a listed 640x480.
        return supportedSizes.contains(new Size(size.width, size.height));
    }
}
