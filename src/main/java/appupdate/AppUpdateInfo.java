/*
 * Holds the result of an update check. Every field is final except updateFlowStarted, which
 * startUpdateFlow sets so that a given info object launches the flow at most once.
 * getPendingIntent picks the intent for the requested update type. It falls back to the matching
 * fallback intent only when the options allow asset pack deletion and staleness has reached the
 * minimum.
 */
package appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final int updateAvailability;
    public final int availableVersionCode;
    public final long minStalenessDays;
    public final long stalenessDays;

    public final PendingIntent immediateIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateFallbackIntent;
    public final PendingIntent flexibleFallbackIntent;

    /**
     * Set to true by AppUpdateManagerImpl.startUpdateFlow before it launches, and checked there to
     * refuse a second launch with the same object.
     */
    public boolean updateFlowStarted = false;

    public AppUpdateInfo(
            int updateAvailability,
            int availableVersionCode,
            long minStalenessDays,
            long stalenessDays,
            PendingIntent immediateIntent,
            PendingIntent flexibleIntent,
            PendingIntent immediateFallbackIntent,
            PendingIntent flexibleFallbackIntent) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
        this.minStalenessDays = minStalenessDays;
        this.stalenessDays = stalenessDays;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
    }

    public final PendingIntent getPendingIntent(AppUpdateOptionsImpl options) {
        long stalenessDays = this.stalenessDays;
        long minStalenessDays = this.minStalenessDays;

        // For example, a minimum of 3 with staleness 5 allows the fallback, while staleness 2 does
        // not; with deletion disallowed the fallback is never chosen.
        boolean isAssetAllowed = options.allowAssetPackDeletion &&
                (minStalenessDays <= stalenessDays);
        // Type 0 selects the flexible intents and type 1 the immediate ones; any other type
        // returns null.
        if (options.appUpdateType == 0) {
            if (flexibleIntent != null) {
                return flexibleIntent;
            }
            if (isAssetAllowed) {
                return flexibleFallbackIntent;
            }
            return null;
        } else if (options.appUpdateType == 1) {
            if (immediateIntent != null) {
                return immediateIntent;
            }

            if (isAssetAllowed) {
                return immediateFallbackIntent;
            }
        }
        return null;
    }
}
