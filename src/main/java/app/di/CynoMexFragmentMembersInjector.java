package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.questionnaire.features.CynoMexFragment;

public final class CynoMexFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public CynoMexFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any non-CynoMexFragment fails this cast. A null passes it and throws NullPointerException
    // only at the first field write, after appCoordinator.get() has run.
    CynoMexFragment injectableInstance = (CynoMexFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.featureTracker = component.appCoordinator.get();
    injectableInstance.viewModelFactory = component.viewModelFactory.get();
    injectableInstance.listingRepository = component.listingRepository.get();
    injectableInstance.questionState = component.logger.get();
  }
}
