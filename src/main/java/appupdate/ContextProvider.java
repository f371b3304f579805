/*
 * Provider that hands out the module's Context and fails through Checks.checkNotNull when it is
 * null.
 */
package appupdate;

import android.content.Context;

import binding.Provider;

import checks.Checks;

public final class ContextProvider implements Provider {
    public final AppContextModule appContextModule;

    public ContextProvider(AppContextModule appContextModule) {
        this.appContextModule = appContextModule;
    }

    @Override
    public final Object get() {
        Context context = appContextModule.context;
        Checks.checkNotNull(context);
        return context;
    }
}
