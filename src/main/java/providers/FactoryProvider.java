/*
 * Factory whose get() builds a new DefaultService on every call; Holder keeps one shared provider.
 */
package providers;

import factories.Factory;

import services.DefaultService;

public final class FactoryProvider implements Factory {

    @Override
    public final Object get() {
        return new DefaultService();
    }

    public static final class Holder {

        public static final FactoryProvider INSTANCE = new FactoryProvider();
    }
}
