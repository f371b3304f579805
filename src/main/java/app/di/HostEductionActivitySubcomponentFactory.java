/*
 * Checks that create's argument is a HostEductionActivity, then returns a new
 * HostEductionActivityMembersInjector sharing this factory's component. The activity is not kept.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.profile.garrevik.videolist.HostEductionActivity;

public final class HostEductionActivitySubcomponentFactory implements AndroidInjector.Factory<Object> {
  public final DaggerNeighborAppComponent component;

  public HostEductionActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<Object> create(Object instance) {
    // throws on a null instance
    ((HostEductionActivity) instance).getClass();
    // Only reached once the cast and the getClass check pass.
    return new HostEductionActivityMembersInjector(component);
  }
}
