package app.di;

import com.gardarel.checkout.congrats.CongratsActivity;

public final class CongratsMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public CongratsMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void b(Object instance) {
    CongratsActivity target = (CongratsActivity) instance;
    component.chatRepository();
    // A null instance passes the cast; this makes it fail with NullPointerException before any
    // field is written, though chatRepository() has already run.
    target.getClass();
    target.store = component.storeProvider.get();
    target.userRepository = component.userRepositoryProvider.get();
    component.remoteConfigRepositoryProvider.get();
    component.listingRepositoryProvider.get();
    target.logger = component.appConfigProvider.get();
    target.analyticsLogger = component.loggerProvider.get();
    target.checkoutTracker = component.checkoutTrackerProvider.get();
    component.reservationRepositoryProvider.get();
    target.appCoordinator = component.appCoordinatorProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.urlBuilder = component.urlBuilderProvider.get();
    // Built by a static helper on NeighborAppComponent from the whole component.
    target.checkoutHelper = NeighborAppComponent.createCheckoutHelper(component);
  }
}
