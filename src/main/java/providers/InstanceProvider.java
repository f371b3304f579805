/*
 * Factory returning the shared PayoutMenuItem instance after passing it to checkNotNull; Holder
 * keeps one shared provider.
 */
package providers;

import app.contract.PayoutMenuItem;

import app.ui.widgets.ImmutableSets;

import factories.Factory;

public final class InstanceProvider implements Factory {

    @Override
    public final Object get() {

        PayoutMenuItem instance = PayoutMenuItem.instance;
        ImmutableSets.checkNotNull(instance);

        return instance;
    }

    public static final class Holder {

        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
