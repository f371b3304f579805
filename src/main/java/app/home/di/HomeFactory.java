/*
 * Creates a new ReferralViewModel on each get() call from a Logger, a RemoteConfigRepository and
 * Resources, each taken from one of three injected providers.
 */
package app.home.di;

import android.content.res.Resources;

import app.analytics.Logger;
import app.remoteconfig.RemoteConfigRepository;
import dagger.internal.Provider;

public final class HomeFactory implements Provider<Object> {
    public final Provider<Logger> sourceProvider;
    public final Provider<RemoteConfigRepository> cacheProvider;
    public final Provider<Resources> resourcesProvider;

    /**
     * The parameters are raw Provider types, so these assignments are unchecked; a provider of the
     * wrong type fails only when get() casts its result.
     */
    public HomeFactory(Provider sourceProvider,
                       Provider cacheProvider, Provider resourcesProvider) {
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in declaration order before the constructor call.
        Logger logger = sourceProvider.get();
        RemoteConfigRepository repository = cacheProvider.get();
        Resources resources = resourcesProvider.get();
        // The constructor takes resources first, then logger, then repository, which is a
        // different order from the fetch order above.
        return new ReferralViewModel (
                resources,
                logger,
                repository);
    }
}
