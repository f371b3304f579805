/*
 * Provider that builds a new DiskUsageCache around the module's Context on each get. The component
 * wraps it with CachedProvider.of before passing it to the service client provider.
 */
package appupdate;

import android.content.Context;

import binding.Provider;

import checks.Checks;

public final class DiskUsageProvider implements Provider {
    public final Provider contextProvider;

    public DiskUsageProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) contextProvider).appContextModule.context;
        Checks.checkNotNull(context);
        return new DiskUsageCache(context);
    }
}
