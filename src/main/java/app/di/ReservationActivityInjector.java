package app.di;

import injection.Injector;
import app.di.chatviewmodel.ReservationDataLoader;
import com.gardarel.listings.reservation.ReservationActivity;

public final class ReservationActivityInjector implements Injector {
  public final AppComponent component;

  public ReservationActivityInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for any object that is not a ReservationActivity.
    injectReservationActivity((ReservationActivity) obj);
  }

  private void injectReservationActivity(ReservationActivity instance) {
    instance.appCoordinator = component.appCoordinator.get();
    instance.analytics = component.viewModelFactory.get();
    instance.logger = component.logger.get();
    instance.listingRepository = component.listingRepository.get();
    // Resolved bindings that are not kept on the activity.
    component.userRepository.get();
    component.userPreferences.get();
    component.reservationRepository.get();
    // A new loader is built on every injection. It calls get() again for its three repositories
    // instead of reusing the values resolved above.
    instance.resourceProvider = new ReservationDataLoader(component.userRepository.get(), component.reservationRepository.get(), component.listingRepository.get());
    instance.reviewRepository = component.reviewRepository.get();
  }
}
