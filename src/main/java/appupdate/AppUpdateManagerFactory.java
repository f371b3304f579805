/*
 * Provider that builds a new AppUpdateManagerImpl from the service client and the Context on every
 * call to get.
 */
package appupdate;

import android.content.Context;

import binding.Provider;

import checks.Checks;

public final class AppUpdateManagerFactory implements Provider {
    public final Provider serviceProvider;
    public final Provider storageProvider;
    public final Provider contextProvider;

    public AppUpdateManagerFactory(
            Provider serviceProvider,
            Provider storageProvider,
            ContextProvider contextProvider) {
        this.serviceProvider = serviceProvider;
        this.storageProvider = storageProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Object serviceClient = serviceProvider.get();
        ContextStorage contextStorage = (ContextStorage) storageProvider.get();
        // Reads the Context straight from the module instead of calling ContextProvider.get, then
        // applies the same not-null check.
        Context context = ((ContextProvider) contextProvider).appContextModule.context;
        Checks.checkNotNull(context);
        // The service provider's result is cast, so it must yield an AppUpdateServiceClient or
        // this throws ClassCastException.
        return new AppUpdateManagerImpl((AppUpdateServiceClient) serviceClient, context);
    }
}
