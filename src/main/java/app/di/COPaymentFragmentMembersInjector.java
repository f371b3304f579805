/*
 * Copies dependencies from a DaggerNeighborAppComponent's providers into a COPaymentFragment's
 * fields, with one get call per field, in the order written.
 */
package app.di;

import app.links.UrlBuilder;
import com.gardarel.checkout.rentalpayments.COPaymentFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class COPaymentFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public COPaymentFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // A non-COPaymentFragment throws ClassCastException here. A null passes and throws
    // NullPointerException at the first field write, once appCoordinator.get() has run.
    COPaymentFragment injectableInstance = (COPaymentFragment) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.factory = component.viewModelFactory.get();
    UrlBuilder urlBuilder = component.urlBuilder.get();
    injectableInstance.logger = component.logger.get();
  }
}
