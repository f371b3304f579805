package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.garrevik.videolist.HostEductionActivity;

/**
 * Each create call returns a new injector. An argument that is not a HostEductionActivity fails
 * the cast.
 */
public final class HostEductionActivitySubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public HostEductionActivitySubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((HostEductionActivity) instance).getClass();
    // The instance is checked but not retained. Only the component travels with the injector.
    return new HostEductionActivityMembersInjector(component);
  }
}
