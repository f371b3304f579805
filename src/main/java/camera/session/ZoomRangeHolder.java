/*
 * Extracts the zoom range from the camera's zoom-range quirk, and leaves the range null when no
 * quirk is found.
 */
package camera.session;

import android.util.Range;

import core.Quirks;

import quirk.ZoomRangeQuirk;

public final class ZoomRangeHolder {

    public final Range<Integer> zoomRange;

    public ZoomRangeHolder(Quirks quirks) {
        ZoomRangeQuirk quirk = (ZoomRangeQuirk) quirks.get(ZoomRangeQuirk.class);
        this.zoomRange = quirk == null ? null : quirk.range;
    }
}
