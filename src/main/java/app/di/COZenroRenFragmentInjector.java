package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.checkout.zenroren.COZenroRenFragment;
import dagger.android.AndroidInjector;

public final class COZenroRenFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public COZenroRenFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // A non-COZenroRenFragment throws ClassCastException here. The three fields are then
        // filled from providers on every inject.
        COZenroRenFragment instance = (COZenroRenFragment) o;
        instance.flowNavigator = this.component.appCoordinator.get();
        instance.factory = this.component.viewModelFactory.get();
        instance.logger = this.component.logger.get();
    }
}
