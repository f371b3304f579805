/*
 * Gives the create-account fragment its coordinator, view model factory, auth, session, config,
 * ad-id and user dependencies, all read from the app component.
 */
package app.di;

import com.gardarel.authentication.createaccount.CreateAccountFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class CreateAccountFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public CreateAccountFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // Other types fail the cast before any field is written. A null argument passes the cast but
    // then fails with NullPointerException at the first assignment.
    CreateAccountFragment instance = (CreateAccountFragment) obj;
    instance.appCoordinator = component.appCoordinator.get();
    instance.factory = component.viewModelFactory.get();
    instance.authRepository = component.authRepository.get();
    instance.logger = component.logger.get();
    // Field names and provider names differ here: urlBuilder fills neighborURLHelper,
    // personaLauncher fills personaHelper, and adIdFetcher later fills adidProvider. Keep these
    // pairs when renaming either side.
    instance.neighborURLHelper = component.urlBuilder.get();
    instance.personaHelper = component.personaLauncher.get();
    instance.appConfig = component.appConfig.get();
    instance.sessionManager = component.sessionManager.get();
    instance.remoteConfigRepository = component.remoteConfigRepository.get();
    instance.adidProvider = component.adIdFetcher.get();
    instance.userRepository = component.userRepository.get();
  }
}
