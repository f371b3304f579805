/*
 * Checks that the argument is a non-null eviction confirmation fragment and returns a new Injector
 * bound to the AppComponent.
 */
package app.di;

import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment;

import injection.Injector;

public final class EvictionConfirmationInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public EvictionConfirmationInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        EvictionConfirmationFragment evictionConfirmationFragment = (EvictionConfirmationFragment) obj;
        // getClass makes a null argument throw NullPointerException before the injector is
        // created.
        evictionConfirmationFragment.getClass();
        return new EvictionConfirmationMembersInjector(this.component);
    }
}
