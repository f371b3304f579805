/*
 * Concrete options value with value-based equality and a matching hash. equals accepts any
 * AppUpdateOptions and compares through its getters. hashCode mixes both fields with the
 * multiplier 1000003, so equal options always hash alike.
 */
package appupdate;

public final class AppUpdateOptionsImpl extends AppUpdateOptions {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final int getAppUpdateType() {
        return appUpdateType;
    }

    @Override
    public final boolean isAllowAssetPackDeletion() {
        return allowAssetPackDeletion;
    }

    @Override
    public final String toString() {
        return "AppUpdateOptions{"
                + "appUpdateType=" + appUpdateType + ", "
                + "allowAssetPackDeletion=" + allowAssetPackDeletion
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppUpdateOptions) {
            AppUpdateOptions that = (AppUpdateOptions) o;
            // Going through the getters lets any AppUpdateOptions subclass with the same two
            // values compare equal to this one.
            return this.appUpdateType == that.getAppUpdateType()
                    && this.allowAssetPackDeletion == that.isAllowAssetPackDeletion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= appUpdateType;
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= allowAssetPackDeletion ? 1231 : 1237;
        return h$;
    }
}
