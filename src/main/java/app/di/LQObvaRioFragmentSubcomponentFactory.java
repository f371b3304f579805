/*
 * Checks an LQObvaRioFragment argument and returns a new injector bound to this factory's
 * component, without storing the fragment.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;

public final class LQObvaRioFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQObvaRioFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object obj) {
    // A null argument throws NullPointerException here; a wrong type throws ClassCastException at
    // the cast.
    Objects.requireNonNull((LQObvaRioFragment) obj);
    return new LQObvaRioFragmentInjector(component);
  }
}
