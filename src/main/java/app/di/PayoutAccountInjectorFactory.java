package app.di;

import com.gardarel.earnings.payoutaccount.PayoutAccountFragment;

public final class PayoutAccountInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public PayoutAccountInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Null or non-PayoutAccountFragment seeds throw before any injector is built.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((PayoutAccountFragment) seedInstance).getClass();
    return new PayoutAccountMembersInjector(component);
  }
}
