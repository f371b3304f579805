/*
 * Fills a ReservationActivity's fields from the component's providers in the order written, and
 * builds one ReservationDataLoader per inject from three further provider values.
 */
package app.di;

import app.di.chatviewmodel.ReservationDataLoader;
import com.gardarel.listings.reservation.ReservationActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ReservationActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ReservationActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectReservationActivity((ReservationActivity) obj);
  }

  private void injectReservationActivity(ReservationActivity instance) {
    instance.appCoordinator = component.appCoordinator.get();
    // analytics and viewModelFactory both come from the viewModelFactory provider, which is
    // therefore asked twice per inject.
    instance.analytics = component.viewModelFactory.get();
    instance.logger = component.logger.get();
    // listingRepository is asked here and again for the loader below, so the field and the loader
    // share an object only if that provider returns one.
    instance.listingRepository = component.listingRepository.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    // A new loader is built on every injection.
    instance.resourceProvider = new ReservationDataLoader(component.userRepository.get(), component.reservationRepository.get(), component.listingRepository.get());
    instance.reviewRepository = component.reviewRepository.get();
  }
}
