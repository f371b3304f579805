/*
 * Injects a PayoutAccountFragment from the component's providers and reads each provider again on
 * every inject call.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.payoutaccount.PayoutAccountFragment;

public final class PayoutAccountMembersInjector implements AndroidInjector<Object> {
  public final DaggerNeighborAppComponent component;

  public PayoutAccountMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    PayoutAccountFragment target = (PayoutAccountFragment) instance;
    component.urlBuilder.get();
    // The cast lets null through, so this call throws NullPointerException for a null argument
    // before any field is assigned.
    target.getClass();
    target.appCoordinator = component.appCoordinator.get();
    target.logger = component.logger.get();
    target.factory = component.viewModelFactory.get();
  }
}
