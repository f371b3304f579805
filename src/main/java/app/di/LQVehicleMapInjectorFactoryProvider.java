package app.di;

import app.injection.ProviderDelegate;

public final class LQVehicleMapInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public LQVehicleMapInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call yields a separate factory, constructed on component.self.
    return new LQVehicleMapInjectorFactory(component.self);
  }
}
