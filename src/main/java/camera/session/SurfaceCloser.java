/*
 * Force-closes a list of deferred surfaces when any of three quirks is present. One quirk is read
 * from the device quirk set and two from the app quirk set, all once at construction.
 */
package camera.session;

import core.DeferredSurface;
import core.Quirks;

import java.util.List;

import logging.Logger;

import quirk.LegacySurfaceQuirk;
import quirk.PreviewSurfaceQuirk;
import quirk.SurfaceCloseQuirk;

public final class SurfaceCloser {

    public final boolean hasLegacyQuirk;
    public final boolean hasSurfaceQuirk;
    public final boolean hasPreviewQuirk;

    public SurfaceCloser(Quirks appQuirks, Quirks deviceQuirks) {
        hasPreviewQuirk = deviceQuirks.contains(PreviewSurfaceQuirk.class);
        hasSurfaceQuirk = appQuirks.contains(SurfaceCloseQuirk.class);
        hasLegacyQuirk = appQuirks.contains(LegacySurfaceQuirk.class);
    }

    public void closeDeferrableSurfaces(List<DeferredSurface> surfaces) {
        boolean closeSurfaces = (hasPreviewQuirk || hasSurfaceQuirk || hasLegacyQuirk);
        // A null list is ignored, and when no quirk is present nothing is closed or logged.
        if (closeSurfaces && surfaces != null) {
            for (DeferredSurface surface : surfaces) {
                surface.close();
            }
            // One debug line is logged per call, after every surface in the list is closed.
            Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
