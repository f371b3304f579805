/*
 * Fills a ReservationCheckoutFlowActivity from the component's providers in the order written, and
 * builds three objects on each inject: a fee repository over a Retrofit service, a checkout flow
 * controller and a vehicle info cache. Several providers are asked more than once per inject, so
 * the built objects share values with the fields only if those providers return one object.
 */
package app.di;

import app.fees.FeeRepository;
import app.fees.FeeService;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import app.links.VehicleInfoCache;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;
import com.gardarel.checkout.navigation.CheckoutFlowController;

public final class ReservationCheckoutFlowActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ReservationCheckoutFlowActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectReservationCheckoutFlowActivity((ReservationCheckoutFlowActivity) obj);
  }

  private void injectReservationCheckoutFlowActivity(ReservationCheckoutFlowActivity instance) {
    instance.appCoordinator = component.appCoordinator.get();
    // analytics is filled from the appConfig provider, which is asked again for the controller
    // below.
    instance.analytics = component.appConfig.get();
    instance.userPreferences = component.userPreferences.get();
    instance.listingRepository = component.listingRepository.get();
    instance.userRepository = component.userRepository.get();
    instance.reservationRepository = component.reservationRepository.get();
    instance.remoteConfigRepository = component.remoteConfigRepository.get();
    instance.reviewRepository = component.reviewRepository.get();
    instance.logger = component.logger.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.sourceCreator = component.sourceCreator.get();
    instance.chatRepository = component.chatRepository.get();
    // Retrofit's create builds an implementation of FeeService, which the new FeeRepository wraps;
    // nothing here keeps that service for reuse.
    instance.feeRepository = new FeeRepository(component.retrofit.get().create(FeeService.class));
    // Built on each injection. appConfig.get() is called again, so this matches the field above
    // only if that binding returns one object.
    instance.checkoutFlowController = new CheckoutFlowController(component.appConfig.get(), component.sessionManager.get());
    instance.vehicleInfoCache = new VehicleInfoCache(component.resources.get(), component.userPreferences.get());
  }
}
