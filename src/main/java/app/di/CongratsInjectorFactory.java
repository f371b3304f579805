/*
 * Turns a CongratsActivity seed into a new CongratsMembersInjector bound to the same component.
 * The cast throws ClassCastException for any other type, and getClass() throws
 * NullPointerException for null.
 */
package app.di;

import com.gardarel.checkout.congrats.CongratsActivity;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class CongratsInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public CongratsInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    ((CongratsActivity) seedInstance).getClass();
    return new CongratsMembersInjector(component);
  }
}
