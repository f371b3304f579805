package app.di;

import app.injection.ProviderDelegate;

public final class LQPreviewInjectorProviderProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public LQPreviewInjectorProviderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call yields a separate provider, constructed on component.self.
    return new LQPreviewInjectorProvider(component.self);
  }
}
