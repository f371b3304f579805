/*
 * Adapts three javax.inject providers into one dagger Provider typed as Object, so callers must
 * cast the result to IntroScreenProvider. The providers are stored untouched at construction and
 * are called only from get().
 */
package app.di.resources;

import android.content.res.Resources;

import app.analytics.Logger;
import dagger.internal.Provider;
import app.remoteconfig.RemoteConfigRepository;

/**
 * Each get() builds a new IntroScreenProvider, resolving resources, the Logger held in
 * configProvider, and the remote config repository only at that moment.
 */
public final class ConfiguredViewFactory implements Provider<Object> {
    public final javax.inject.Provider<Resources> resourcesProvider;
    /**
     * The name does not match the type: this provider yields the Logger, which becomes the second
     * constructor argument.
     */
    public final javax.inject.Provider<Logger> configProvider;
    public final javax.inject.Provider<RemoteConfigRepository> remoteConfigRepoProvider;

    public ConfiguredViewFactory(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<Logger> configProvider, javax.inject.Provider<RemoteConfigRepository> remoteConfigRepoProvider2) {
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.remoteConfigRepoProvider = remoteConfigRepoProvider2;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so resources are fetched first; if a provider
        // throws, the later ones are never called.
        return new IntroScreenProvider(
                this.resourcesProvider.get(),
                this.configProvider.get(),
                this.remoteConfigRepoProvider.get());
    }
}
