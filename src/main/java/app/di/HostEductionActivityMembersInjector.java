package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.garrevik.videolist.HostEductionActivity;

public final class HostEductionActivityMembersInjector implements MembersInjector {
  public final AppComponent component;

  public HostEductionActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast. The component field is read once into a local, so all six
    // values come from the same component.
    HostEductionActivity injectableInstance = (HostEductionActivity) instance;
    final AppComponent component = this.component;
    // The six providers are called in the order written. If one throws, every field after it is
    // left unset.
    injectableInstance.userRepository = component.userRepository.get();
    injectableInstance.listingRepository = component.listingRepository.get();
    injectableInstance.sessionStore = component.appCoordinator.get();
    injectableInstance.videoRepository = component.urlBuilder.get();
    injectableInstance.navigator = component.navigator.get();
    injectableInstance.logger = component.logger.get();
  }
}
