/*
 * Checks that the argument is a non-null DebugComposeActivity and returns a new injector bound to
 * the same component; the activity is not kept.
 */
package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.android.ui.debug.DebugComposeActivity;

public final class DebugComposeActivitySubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public DebugComposeActivitySubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    Objects.requireNonNull((DebugComposeActivity) obj);
    return new DebugComposeActivityInjector(component);
  }
}
