package app.di;

import injection.Injector;
import app.links.VehicleInfoCache;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;
import com.gardarel.checkout.navigation.CheckoutFlowController;

public final class ReservationCheckoutFlowActivityInjector implements Injector {
  public final AppComponent component;

  public ReservationCheckoutFlowActivityInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but a ReservationCheckoutFlowActivity.
    injectReservationCheckoutFlowActivity((ReservationCheckoutFlowActivity) obj);
  }

  private void injectReservationCheckoutFlowActivity(ReservationCheckoutFlowActivity instance) {
    instance.appCoordinator = component.appCoordinator.get();
    instance.analytics = component.analytics.get();
    instance.userPreferences = component.userPreferences.get();
    instance.listingRepository = component.listingRepository.get();
    instance.userRepository = component.userRepository.get();
    instance.reservationRepository = component.reservationRepository.get();
    instance.remoteConfigRepository = component.remoteConfigRepository.get();
    instance.reviewRepository = component.reviewRepository.get();
    instance.logger = component.logger.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.paymentRepository = component.paymentRepository.get();
    // Called as a method rather than through get(), unlike the other bindings here.
    instance.chatRepository = component.chatRepository();
    instance.cacheRepository = component.cache.get();
    // Built on each injection. analytics.get() is called again, so this matches the field above
    // only if that binding returns one object.
    instance.checkoutFlowController = new CheckoutFlowController(component.analytics.get(), component.sessionManager.get());
    // Also a new object on each injection; resources and userPreferences are resolved again.
    instance.vehicleInfoCache = new VehicleInfoCache(component.resources.get(), component.userPreferences.get());
  }
}
