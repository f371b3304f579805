package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.authentication.AuthActivity;

public final class AuthActivitySubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public AuthActivitySubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // Null throws NullPointerException and any other type throws ClassCastException. The activity
    // is not kept.
    Objects.requireNonNull((AuthActivity) obj);
    return new AuthActivityInjector(component);
  }
}
