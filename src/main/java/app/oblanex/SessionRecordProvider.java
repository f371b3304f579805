/*
 * Provider that creates a new ExtractionSession on each get call from a FileStore, a
 * PackageVersionCache and an ExtractorRegistry, each taken from its provider at that moment and
 * cast to the expected type.
 */
package app.oblanex;

import extractors.ExtractorRegistry;
import support.Provider;

public final class SessionRecordProvider implements Provider {
    public final Provider fileStoreProvider;
    public final Provider versionCacheProvider;
    public final Provider registryProvider;

    public SessionRecordProvider(Provider fileStoreProvider, Provider versionCacheProvider, Provider registryProvider) {
        this.fileStoreProvider = fileStoreProvider;
        this.versionCacheProvider = versionCacheProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public final Object get() {
        return new ExtractionSession((FileStore) this.fileStoreProvider.get(), (PackageVersionCache) this.versionCacheProvider.get(), (ExtractorRegistry) this.registryProvider.get());
    }
}
