package app.di;

import injection.Injector;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;

public final class LQObvaRioFragmentInjector implements Injector {
  public final AppComponent component;

  public LQObvaRioFragmentInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException unless the argument is an LQObvaRioFragment.
    injectLQObvaRioFragment((LQObvaRioFragment) obj);
  }

  private void injectLQObvaRioFragment(LQObvaRioFragment instance) {
    // Both fields are set from new get() calls each time inject runs.
    instance.photoPicker = component.appCoordinator.get();
    instance.viewModelFactory = component.viewModelFactory.get();
  }
}
