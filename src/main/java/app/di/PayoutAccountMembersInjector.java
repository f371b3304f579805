package app.di;

import com.gardarel.earnings.payoutaccount.PayoutAccountFragment;

public final class PayoutAccountMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public PayoutAccountMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void b(Object instance) {
    PayoutAccountFragment target = (PayoutAccountFragment) instance;
    component.urlBuilderProvider.get();
    // Forces a NullPointerException for a null instance before coordinator, logger and view-model
    // factory are assigned.
    target.getClass();
    target.appCoordinator = component.appCoordinatorProvider.get();
    target.logger = component.loggerProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
