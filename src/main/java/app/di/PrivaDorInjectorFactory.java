/*
 * Checks that the argument is a non-null PrivaDor fragment and returns a new members injector
 * bound to the shared component.
 */
package app.di;

import com.gardarel.chat.privador.PrivaDorFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class PrivaDorInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public PrivaDorInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        PrivaDorFragment privaDorFragment = (PrivaDorFragment) obj;
        // getClass is called only to throw NullPointerException on a null argument.
        privaDorFragment.getClass();
        return new PrivaDorMembersInjector(this.component);
    }
}
