/*
 * Collects static helpers that read plain, formatted and plural strings from the resources reached
 * through a RenderScope, a helper that builds a performance console address for a project id and
 * package name, and a binder converter for the asset module service. asInterface follows the usual
 * AIDL pattern: a null binder gives null, an in-process object that already implements
 * AssetModuleService is returned as is, and any other binder is wrapped in an
 * AssetModuleServiceProxy that forwards calls across processes.
 */
package app.oblanex;

import android.os.IBinder;
import android.os.IInterface;

import java.util.Arrays;

import res.ResourceLookup;
import runtime.RenderScope;
import support.AssetModuleService;
import support.AssetModuleServiceProxy;
import support.AssetModuleServiceStub;
import support.ServiceInterface;

public final class AssetModuleServiceInterface implements ServiceInterface {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final AssetModuleServiceInterface instance = new AssetModuleServiceInterface();

    public static String performanceConsoleUrl(String projectId, String packageName) {
        return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, packageName);
    }

    public static final String quantityStringResource(int id, int quantity, RenderScope scope) {
        return ResourceLookup.resources(scope).getQuantityString(id, quantity);
    }

    public static final String formattedQuantityStringResource(int id, int quantity, Object[] formatArgs, RenderScope scope) {
        // The format arguments are copied into a new array before being passed on; a null
        // formatArgs throws NullPointerException when its length is read.
        return ResourceLookup.resources(scope).getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final String stringResource(int id, RenderScope scope) {
        return ResourceLookup.resources(scope).getString(id);
    }

    public static final String formattedStringResource(int id, Object[] formatArgs, RenderScope scope) {
        return ResourceLookup.resources(scope).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public Object asInterface(IBinder binder) {
        int stubId = AssetModuleServiceStub.stubId;
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the binder lives in this process and was
        // registered under this descriptor; otherwise it returns null and the proxy branch is
        // taken.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (localInterface instanceof AssetModuleService) {
            return ((AssetModuleService) localInterface);
        }
        return new AssetModuleServiceProxy(binder);
    }
}
