package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.questionnaire.referral.LQReferralFragment;

/**
 * Each create call returns a new injector. An argument that is not an LQReferralFragment fails the
 * cast.
 */
public final class LQReferralFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public LQReferralFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((LQReferralFragment) instance).getClass();
    // The checked instance is not kept, so the injector holds only the component.
    return new LQReferralFragmentInjector(component);
  }
}
