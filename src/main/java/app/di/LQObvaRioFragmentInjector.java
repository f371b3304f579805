/*
 * Fills an LQObvaRioFragment's coordinator and view-model factory from the component's providers,
 * asking each provider once per inject call.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;

public final class LQObvaRioFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQObvaRioFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException unless the argument is an LQObvaRioFragment.
    injectLQObvaRioFragment((LQObvaRioFragment) obj);
  }

  private void injectLQObvaRioFragment(LQObvaRioFragment instance) {
    // The coordinator is set before the view-model factory, so the coordinator provider is always
    // asked first.
    instance.appCoordinator = component.appCoordinator.get();
    instance.viewModelFactory = component.viewModelFactory.get();
  }
}
