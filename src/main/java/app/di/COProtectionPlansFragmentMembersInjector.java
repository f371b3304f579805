package app.di;

import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class COProtectionPlansFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public COProtectionPlansFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any other type fails this cast. The providers below are queried in the order written,
    // and if one throws, the later fields stay unset.
    COProtectionPlansFragment injectableInstance = (COProtectionPlansFragment) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.logger = component.logger.get();
  }
}
