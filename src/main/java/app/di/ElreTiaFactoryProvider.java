package app.di;

import provider.ProviderDelegate;

public final class ElreTiaFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ElreTiaFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    // Every get() creates a new factory, passing component.self.
    return new ElreTiaFragmentSubcomponentFactory(component.self);
  }
}
