/*
 * Bundles two static preview defaults with the device-wide preview-size quirk, which is fetched at
 * construction. The defaults are a 320 by 240 size and a resolution rule built with false.
 */
package camera.session;

import android.util.Size;

import quirk.DeviceQuirks;
import quirk.PreviewSizeQuirk;

import resolution.ResolutionRule;

public final class PreviewDefaults {

    public static final Size defaultSize = new Size(320, 240);
    public static final ResolutionRule defaultOptions = new ResolutionRule(false);

    public final PreviewSizeQuirk provider;

    public PreviewDefaults() {
        provider = DeviceQuirks.get(PreviewSizeQuirk.class);
    }
}
