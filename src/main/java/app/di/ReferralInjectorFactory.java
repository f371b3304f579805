package app.di;

import com.gardarel.referral.ReferralActivity;

public final class ReferralInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public ReferralInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Checks the seed is a non-null ReferralActivity, then returns a fresh injector.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((ReferralActivity) seedInstance).getClass();
    return new ReferralMembersInjector(component);
  }
}
