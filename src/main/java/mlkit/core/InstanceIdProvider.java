/*
 * Keeps a per-install identifier in a SharedPreferences file and creates a random UUID the first
 * time it is asked for. getPreferences picks device-protected storage when the device reports
 * active encryption on API 24 or later, and the normal storage otherwise. The static spec
 * registers the class as a component that needs a KitContext and a Context and is built by
 * InstanceIdProviderComponentFactory.
 */
package mlkit.core;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

import components.ComponentDependency;
import components.ComponentSpec;

public final class InstanceIdProvider
{
    public static final ComponentSpec<?> COMPONENT;
    public final Context context;

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPreferences() {
        DevicePolicyManager devicePolicyManager;
        Context context = this.context;
        SharedPreferences sharedPreferences;
        if ((devicePolicyManager = (DevicePolicyManager)context.getSystemService("device_policy")) != null) {
            // createDeviceProtectedStorageContext exists only from API 24, so older devices use
            // the normal file below.
            if (Build.VERSION.SDK_INT >= 24) {
                final int storageEncryptionStatus = devicePolicyManager.getStorageEncryptionStatus();
                // Statuses 3 and 5 mean storage encryption is active: use device-protected storage.
                if (storageEncryptionStatus == 3 || storageEncryptionStatus == 5) {
                    final Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                    StorageMigrator.migrate(deviceProtectedStorageContext, context);
                    sharedPreferences = deviceProtectedStorageContext.getSharedPreferences("com.google.mlkit.internal", 0);
                }
                else {
                    sharedPreferences = context.getSharedPreferences("com.google.mlkit.internal", 0);
                }
                return sharedPreferences;
            }
        }
        // Reached when no DevicePolicyManager is available or the SDK is below 24.
        return context.getSharedPreferences("com.google.mlkit.internal", 0);
    }

    /**
     * Synchronized so that two calls on one provider cannot both find no id and store different
     * ones.
     */
    public final synchronized String getOrCreateInstanceId() {
        final String string = this.getPreferences().getString("ml_sdk_instance_id", (String)null);
        if (string != null) {
            return string;
        }
        final String string2 = UUID.randomUUID().toString();
        // apply writes to disk in the background, but later reads see the new value at once.
        this.getPreferences().edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }

    static {
        final ComponentSpec.Builder builder = ComponentSpec.builder(InstanceIdProvider.class);
        builder.add(ComponentDependency.required(KitContext.class));
        builder.add(ComponentDependency.required(Context.class));
        builder.factory = InstanceIdProviderComponentFactory.INSTANCE;
        COMPONENT = builder.build();
    }
}
