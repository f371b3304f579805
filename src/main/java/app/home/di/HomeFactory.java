package app.home.di;

import android.content.res.Resources;

import app.analytics.Logger2;
import app.remoteconfig.RemoteConfigRepository;
import g60.a_2;
import r20.d_2;
import r20.h_2;

/**
 * Builds a ReferralViewModel from three providers, which are resolved only when get() runs.
 */
public final class HomeFactory implements d_2 {
    public final a_2<Logger2> sourceProvider;
    public final a_2<RemoteConfigRepository> cacheProvider;
    public final a_2<Resources> resourcesProvider;

    public HomeFactory(h_2 sourceProvider,
                       h_2 cacheProvider, h_2 resourcesProvider) {
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in declaration order before the constructor call.
        Logger2 logger = sourceProvider.get();
        RemoteConfigRepository repository = cacheProvider.get();
        Resources resources = resourcesProvider.get();
        // Arguments go in as resources, logger, repository, which is not the order they are
        // fetched in; keep this order when editing.
        return new ReferralViewModel (
                resources,
                logger,
                repository);
    }
}
