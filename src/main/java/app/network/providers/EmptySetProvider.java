/*
 * Supplies the shared Kotlin EmptySet instance through the Factory interface, with a single
 * provider kept in a nested holder class.
 */
package app.network.providers;

import kotlin.collections.EmptySet;

import app.ui.widgets.ImmutableSets;

import inject.Factory;

public final class EmptySetProvider implements Factory {
    @Override
    public final Object get() {
        EmptySet emptySet = EmptySet.INSTANCE;
        ImmutableSets.checkNotNull(emptySet);
        return emptySet;
    }

    public static final class EmptySetHolder {
        public static final EmptySetProvider INSTANCE = new EmptySetProvider();
    }
}
