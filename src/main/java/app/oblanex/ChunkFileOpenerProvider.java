/*
 * Provider that builds a new ChunkFileOpener on each get call, giving it the service source
 * wrapped by Providers.lazy instead of a fetched service.
 */
package app.oblanex;

import support.Provider;
import support.ProviderSource;
import support.Providers;

public final class ChunkFileOpenerProvider implements Provider {

    public final Provider serviceSource;

    public ChunkFileOpenerProvider(ProviderSource providerSource) {
        this.serviceSource = providerSource;
    }

    @Override
    public final Object get() {
        return new ChunkFileOpener(Providers.lazy(this.serviceSource));
    }
}
