/*
 * Provider that builds a new ContextStorage around the module's Context on each get, after
 * checking that the Context is not null.
 */
package appupdate;

import android.content.Context;

import binding.Provider;

import checks.Checks;

public final class StorageProvider implements Provider {
    public final Provider contextProvider;

    public StorageProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) contextProvider).appContextModule.context;
        Checks.checkNotNull(context);
        return new ContextStorage(context);
    }
}
