package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.features.CynoMexFragment;

public final class CynoMexFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public CynoMexFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any non-CynoMexFragment fails this cast. A null passes it and throws NullPointerException
    // only at the first field write, after appCoordinator.get() has run.
    CynoMexFragment injectableInstance = (CynoMexFragment) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.featureTracker = component.appCoordinator.get();
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.listingRepository = component.listingRepository.get();
    injectableInstance.questionState = component.logger.get();
  }
}
