/*
 * Provider that takes the factory's result as an AppUpdateManagerImpl and rejects null, giving the
 * component its exposed manager provider.
 */
package appupdate;

import binding.Provider;

import checks.Checks;

public final class AppUpdateManagerProvider implements Provider {
    public final Provider managerProvider;

    public AppUpdateManagerProvider(Provider managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException if the wrapped provider yields anything else.
        AppUpdateManagerImpl manager = (AppUpdateManagerImpl) managerProvider.get();
        Checks.checkNotNull(manager);
        return manager;
    }
}
