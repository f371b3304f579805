package app.di;

import com.gardarel.chat.privador.PrivaDorFragment;

import injection.Injector;

/**
 * A wrong type fails at the cast, and null fails at getClass() with a NullPointerException.
 */
public final class PrivaDorInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public PrivaDorInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        PrivaDorFragment privaDorFragment = (PrivaDorFragment) obj;
        privaDorFragment.getClass();
        return new PrivaDorMembersInjector(this.component);
    }
}
