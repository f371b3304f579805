package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;

public final class LQObvaRioFragmentSubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public LQObvaRioFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // Null or another type throws before any injector is created. The fragment is only checked.
    Objects.requireNonNull((LQObvaRioFragment) obj);
    return new LQObvaRioFragmentInjector(component);
  }
}
