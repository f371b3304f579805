/*
 * Creates EarningsActivity injectors: the seed is checked for type and null through the cast and
 * getClass, and the returned injector carries only the component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.EarningsActivity;

public final class EarningsActivityInjectorFactory implements AndroidInjector.Factory<Object> {
  public final DaggerNeighborAppComponent component;

  public EarningsActivityInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<Object> create(Object seedInstance) {
    ((EarningsActivity) seedInstance).getClass();
    return new EarningsActivityMembersInjector(component);
  }
}
