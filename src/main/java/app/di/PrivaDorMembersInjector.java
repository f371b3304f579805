package app.di;

import com.gardarel.chat.privador.PrivaDorFragment;

import injection.Injector;

/**
 * Sets three fields, each from a fresh provider call.
 */
public final class PrivaDorMembersInjector implements Injector {
    public final AppComponent component;

    public PrivaDorMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails at the cast before any provider is called.
        PrivaDorFragment privaDorFragment = (PrivaDorFragment) obj;
        AppComponent appComponent = this.component;
        privaDorFragment.listingRepository = appComponent.listingRepositoryProvider.get();
        privaDorFragment.reservationRepository = this.component.reservationRepositoryProvider.get();
        AppComponent appComponent2 = this.component;
        privaDorFragment.factory = appComponent2.sessionManagerProvider.get();
    }
}
