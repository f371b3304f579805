/*
 * Wires the providers into one graph, building each provider after the providers it takes, and
 * wraps most of them with CachedProvider.of. The exposed appUpdateManagerImpl provider ends at the
 * AppUpdateManagerImpl that AppUpdateManagerFactory builds from the service client and the
 * Context.
 */
package appupdate;

import binding.CachedProvider;
import binding.Provider;

import clients.ServiceClientProvider;

public final class AppUpdateComponent {
    public final Provider appUpdateManagerImpl;

    public AppUpdateComponent(AppContextModule appContextModule) {
        // ContextProvider stays unwrapped because the providers below take it by its concrete type
        // and read its module field directly.
        ContextProvider contextProvider = new ContextProvider(appContextModule);
        Provider diskUsageProvider = CachedProvider.of(new DiskUsageProvider(contextProvider));
        Provider serviceClientProvider = CachedProvider.of(new ServiceClientProvider(contextProvider, diskUsageProvider));
        Provider storageProvider = CachedProvider.of(new StorageProvider(contextProvider));
        Provider managerFactory = CachedProvider.of(new AppUpdateManagerFactory(serviceClientProvider, storageProvider, contextProvider));
        appUpdateManagerImpl = CachedProvider.of(new AppUpdateManagerProvider(managerFactory));
    }
}
