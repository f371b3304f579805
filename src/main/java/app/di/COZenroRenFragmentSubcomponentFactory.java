package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.checkout.zenroren.COZenroRenFragment;
import dagger.android.AndroidInjector;

public final class COZenroRenFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public COZenroRenFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    /**
     * Null fails at getClass() and a non-COZenroRenFragment fails the cast, both before the
     * injector is built.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        ((COZenroRenFragment) instance).getClass();
        return new COZenroRenFragmentInjector(this.component);
    }
}
