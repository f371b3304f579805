/*
 * Dagger factory whose get always returns Boolean.FALSE; InstanceHolder creates the shared
 * instance on first access.
 */
package app.suppliers;

import dagger.internal.Factory;

public final class FalseSupplier implements Factory {

    public static final class InstanceHolder {

        public static final FalseSupplier INSTANCE = new FalseSupplier();
    }

    @Override public final Object get() {
        return Boolean.FALSE;
    }
}
