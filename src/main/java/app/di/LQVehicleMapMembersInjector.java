/*
 * Injects an LQVehicleMapFragment from the component's providers and builds a new
 * ListingDraftSyncer on each call. Fields are assigned in written order after the cast, which
 * throws ClassCastException for any other type.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import app.dialog.ListingDraftSyncer;
import animation.LazyDispatchers;
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment;

public final class LQVehicleMapMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQVehicleMapMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    LQVehicleMapFragment target = (LQVehicleMapFragment) instance;
    target.tracker = component.appCoordinator.get();
    target.factory = component.viewModelFactory.get();
    component.store.get();
    // The navigator field takes the logger provider's value.
    target.navigator = component.logger.get();
    target.listingRepository = component.listingRepository.get();
    new LazyDispatchers();
    target.mapState = component.urlBuilder.get();
    // The syncer is new on each inject and gets its own reads of resources, logger,
    // listingRepository and userRepository, separate from the values assigned to the fields above.
    target.vehicleHelper = new ListingDraftSyncer(component.resources.get(), component.logger.get(), component.listingRepository.get(), component.userRepository.get());
    component.remoteConfigRepository.get();
  }
}
