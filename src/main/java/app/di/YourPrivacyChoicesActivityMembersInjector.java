package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity;

public final class YourPrivacyChoicesActivityMembersInjector implements MembersInjector {
  public final AppComponent component;

  public YourPrivacyChoicesActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast rejects every other type. The get() calls below run in the order written, so if one
    // throws, the later fields stay unset.
    YourPrivacyChoicesActivity injectableInstance = (YourPrivacyChoicesActivity) instance;
    final AppComponent component = this.component;
    injectableInstance.privacyRepository = component.privacyRepository.get();
    injectableInstance.optOutState = component.logger.get();
    injectableInstance.urlHelper = component.urlBuilder.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
  }
}
