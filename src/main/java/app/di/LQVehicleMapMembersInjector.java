package app.di;

import app.dialog.ListingDraftSyncer;
import animation.DispatcherFactory;
import animation.FallbackDispatcherFactory;
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment;
import kotlin.LazyKt;

public final class LQVehicleMapMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public LQVehicleMapMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * A wrong instance type throws ClassCastException before any provider is touched.
   */
  @Override
  public void b(Object instance) {
    LQVehicleMapFragment target = (LQVehicleMapFragment) instance;
    target.tracker = component.appCoordinatorProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    component.storeProvider.get();
    target.navigator = component.loggerProvider.get();
    target.listingRepository = component.listingRepositoryProvider.get();
    LazyKt.lazy(DispatcherFactory.INSTANCE);
    LazyKt.lazy(FallbackDispatcherFactory.INSTANCE);
    target.mapState = component.urlBuilderProvider.get();
    // A new helper per injection, built from resources, logger, listing and user repositories in
    // that constructor order.
    target.vehicleHelper = new ListingDraftSyncer(component.resources.get(), component.loggerProvider.get(), component.listingRepositoryProvider.get(), component.userRepositoryProvider.get());
    component.remoteConfigRepositoryProvider.get();
  }
}
