package app.di.resources;

import android.content.res.Resources;

import app.analytics.Logger2;
import di.Factory;
import app.remoteconfig.RemoteConfigRepository;

/**
 * Each get() builds a new IntroScreenProvider, resolving resources, the Logger2 held in
 * configProvider, and the remote config repository only at that moment.
 */
public final class ConfiguredViewFactory implements Factory {
    public final inject.Lazy2<Resources> resourcesProvider;
    public final inject.Lazy2<Logger2> configProvider;
    public final inject.Lazy2<RemoteConfigRepository> remoteConfigRepoProvider;

    public ConfiguredViewFactory(di.Provider resourcesProvider, di.Provider configProvider, di.Provider remoteConfigRepoProvider2) {
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.remoteConfigRepoProvider = remoteConfigRepoProvider2;
    }

    @Override
    public final Object get() {
        return new IntroScreenProvider(
                this.resourcesProvider.get(),
                this.configProvider.get(),
                this.remoteConfigRepoProvider.get());
    }
}
