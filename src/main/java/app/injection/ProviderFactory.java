/*
 * Injection factory whose get() fetches a ComponentSpec.Builder from its lazy provider and wraps
 * it in a new AddressRow on every call.
 */
package app.injection;

import components.ComponentSpec;

import inject.Factory;
import inject.ProviderDelegate;

import lazy.Lazy2;

public final class ProviderFactory implements Factory {
    public final Lazy2<ComponentSpec.Builder> provider;

    @Override
    public final Object get() {
        ComponentSpec.Builder builder = provider.get();
        return new AddressRow(builder);
    }

    public ProviderFactory(ProviderDelegate provider) {
        this.provider = provider;
    }
}
