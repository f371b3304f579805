/*
 * Assigns three fields of a PrivaDor fragment from the component's listing, reservation and user
 * preferences providers.
 */
package app.di;

import com.gardarel.chat.privador.PrivaDorFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class PrivaDorMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public PrivaDorMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PrivaDorFragment privaDorFragment = (PrivaDorFragment) obj;
        privaDorFragment.listingRepository = this.component.listingRepository.get();
        privaDorFragment.reservationRepository = this.component.reservationRepository.get();
        // The field named factory receives the user preferences provider's value, not a view model
        // factory.
        privaDorFragment.factory = this.component.userPreferences.get();
    }
}
