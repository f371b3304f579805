/*
 * Turns an InitialLoadingFragment seed into a new InitialLoadingMembersInjector over the same
 * component. A seed of another type throws ClassCastException and a null seed throws
 * NullPointerException.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.InitialLoadingFragment;

public final class InitialLoadingInjectorFactory implements AndroidInjector.Factory<Object> {
  public final DaggerNeighborAppComponent component;

  public InitialLoadingInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<Object> create(Object seedInstance) {
    ((InitialLoadingFragment) seedInstance).getClass();
    return new InitialLoadingMembersInjector(component);
  }
}
