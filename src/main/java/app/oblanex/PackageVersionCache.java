/*
 * Reads the app's own versionCode once and caches it. The value -1 means not yet read, so a failed
 * lookup returns -1 and is tried again on the next call.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.Logger;

public final class PackageVersionCache {

    public static final Logger LOG = new Logger("PackageStateCache");

    public final Context context;

    public int cachedVersionCode = -1;

    public PackageVersionCache(Context context2) {
        this.context = context2;
    }

    /**
     * synchronized so concurrent first calls do not race on the lookup and on cachedVersionCode.
     */
    public final synchronized int getVersionCode() {
        if (this.cachedVersionCode == -1) {
            try {
                this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException unused) {
                LOG.warn("The current version of the app could not be retrieved");
            }
        }
        return this.cachedVersionCode;
    }
}
