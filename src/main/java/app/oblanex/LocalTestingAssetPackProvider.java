/*
 * Chooses which AssetPackService to hand out by reading the app's own manifest meta-data. When
 * that meta-data holds a local_testing_dir string the local testing service is returned, otherwise
 * the regular one; both providers are wrapped with Providers.lazy and get is called only on the
 * chosen one.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import checks.Preconditions;
import support.Lazy;
import support.Provider;
import support.Providers;

public final class LocalTestingAssetPackProvider implements Provider {

    public final Provider contextProvider;

    public final Provider serviceProvider;

    public final Provider localTestingServiceProvider;

    /**
     * contextProvider is stored as a plain Provider, but get casts it back to ContextProvider.
     */
    public LocalTestingAssetPackProvider(ContextProvider contextProvider, Provider provider, Provider provider2) {
        this.contextProvider = contextProvider;
        this.serviceProvider = provider;
        this.localTestingServiceProvider = provider2;
    }

    @Override
    public final Object get() {
        String str;
        Context context = ((ContextProvider) this.contextProvider).getContext();
        Lazy lazy = Providers.lazy(this.serviceProvider);
        Lazy lazy2 = Providers.lazy(this.localTestingServiceProvider);
        try {
            // GET_META_DATA is needed for metaData to be filled in; without the flag the bundle
            // comes back null.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle == null) {
                str = null;
            } else {
                str = bundle.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException unused) {
            // If the app's own package cannot be found, the regular service is used.
            str = null;
        }
        // The local testing service is used when the manifest declares local_testing_dir.
        AssetPackService assetPackService = str == null ? (AssetPackService) lazy.get() : (AssetPackService) lazy2.get();
        // A null service from either provider fails here instead of at the caller.
        Preconditions.checkNotNull(assetPackService);
        return assetPackService;
    }
}
