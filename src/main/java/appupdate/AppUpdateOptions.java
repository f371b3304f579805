/*
 * Abstract value type for update options. Its one static factory returns the default immediate
 * options: update type 1 with asset pack deletion disallowed.
 */
package appupdate;

public abstract class AppUpdateOptions {

    public abstract int getAppUpdateType();


    public abstract boolean isAllowAssetPackDeletion();

    public static AppUpdateOptionsImpl defaultImmediateOptions() {
        // Both required properties are always set here, so this check never fails.
        byte setProperties = (byte) ((byte) 1 | 2);
        // Each bit of setProperties marks one required property: 1 for appUpdateType and 2 for
        // allowAssetPackDeletion, so 3 means both are set.
        if (setProperties != 3) {
            StringBuilder missing = new StringBuilder();
            if ((setProperties & 1) == 0) {
                missing.append(" appUpdateType");
            }
            if ((setProperties & 2) == 0) {
                missing.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        return new AppUpdateOptionsImpl(/* appUpdateType= */ 1, /* allowAssetPackDeletion= */ false);
    }

}
