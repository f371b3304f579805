/*
 * Injects a HostCongratsFragment by assigning its fields directly from the app component's
 * providers. create ignores its argument and returns a lambda injector, so the type check happens
 * only when that injector runs, through the cast on the target.
 */
package app.di;

import app.di.chatviewmodel.StartConversationUseCase;
import com.gardarel.listings.reservation.congrats.HostCongratsFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/** Injects the congratulations screen shown once the host approves a request. */
public final class HostCongratsInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public HostCongratsInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    return target -> {
      HostCongratsFragment fragment = (HostCongratsFragment) target;
      fragment.factory = component.viewModelFactory.get();
      fragment.urlHelper = component.neighborURLHelper.get();
      // A new StartConversationUseCase is built on every injection from the user preferences, chat
      // and user repositories, rather than taken from a provider.
      fragment.getOrCreateConversationUseCase = new StartConversationUseCase(component.userPreferences.get(),
          component.chatRepository.get(), component.userRepository.get());
      fragment.userRepository = component.userRepository.get();
      fragment.reservationRepository = component.reservationRepository.get();
      fragment.store = component.store.get();
      fragment.logger = component.neighborLogger.get();
      fragment.appCoordinator = component.appCoordination.get();
    };
  }
}
