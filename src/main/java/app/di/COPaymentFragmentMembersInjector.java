package app.di;

import app.injection.MembersInjector;
import app.links.UrlBuilder;
import com.gardarel.checkout.rentalpayments.COPaymentFragment;

public final class COPaymentFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public COPaymentFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast. The four providers below are queried in the order written,
    // and if one throws, the later fields stay unset.
    COPaymentFragment injectableInstance = (COPaymentFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.viewModelFactoryHolder = component.appCoordinator.get();
    injectableInstance.viewModelFactory = component.viewModelFactory.get();
    UrlBuilder urlBuilder = component.urlBuilder.get();
    injectableInstance.logger = component.logger.get();
  }
}
