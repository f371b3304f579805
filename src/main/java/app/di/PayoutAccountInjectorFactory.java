/*
 * Turns a PayoutAccountFragment seed into a new PayoutAccountMembersInjector over the same
 * component. Another type throws ClassCastException and null throws NullPointerException.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.payoutaccount.PayoutAccountFragment;

public final class PayoutAccountInjectorFactory implements AndroidInjector.Factory<Object> {
  public final DaggerNeighborAppComponent component;

  public PayoutAccountInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<Object> create(Object seedInstance) {
    ((PayoutAccountFragment) seedInstance).getClass();
    return new PayoutAccountMembersInjector(component);
  }
}
