package app.di;

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment;

import injection.Injector;

/**
 * A wrong type fails at the cast, and null fails at getClass() with a NullPointerException.
 */
public final class LQAddressMapInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public LQAddressMapInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        LQAddressMapFragment lQAddressMapFragment = (LQAddressMapFragment) obj;
        lQAddressMapFragment.getClass();
        return new LQAddressMapMembersInjector(this.component);
    }
}
