package app.di;

import app.injection.MembersInjector;
import com.gardarel.checkout.rentalpayments.COPaymentFragment;

/**
 * Each create call returns a new injector. An argument that is not a COPaymentFragment fails the
 * cast.
 */
public final class COPaymentFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public COPaymentFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((COPaymentFragment) instance).getClass();
    // The checked instance is not kept, so the injector holds only the component.
    return new COPaymentFragmentMembersInjector(component);
  }
}
