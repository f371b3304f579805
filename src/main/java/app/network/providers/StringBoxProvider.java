/*
 * Supplies the string held by a given StringBox, reading the box's value on every get call and
 * checking it before returning.
 */
package app.network.providers;

import app.ui.widgets.ImmutableSets;

import inject.Factory;

public final class StringBoxProvider implements Factory {
    public final StringBox holder;

    public StringBoxProvider(StringBox stringBox) {
        this.holder = stringBox;
    }

    @Override
    public final Object get() {
        String str = this.holder.value;
        ImmutableSets.checkNotNull(str);
        return str;
    }
}
