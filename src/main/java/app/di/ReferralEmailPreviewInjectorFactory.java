package app.di;

import com.gardarel.referral.emailpreview.ReferralEmailPreviewActivity;

public final class ReferralEmailPreviewInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public ReferralEmailPreviewInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Only checks the seed: null or a non-ReferralEmailPreviewActivity throws; a new injector is
   * returned otherwise.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((ReferralEmailPreviewActivity) seedInstance).getClass();
    return new ReferralEmailPreviewMembersInjector(component);
  }
}
