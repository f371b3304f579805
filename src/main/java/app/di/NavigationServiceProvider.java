/*
 * Creates a new NavigationService on every get(). Before that, module.getClass() throws
 * NullPointerException if the AppModule given to the constructor was null.
 */
package app.di;

import app.navigation5.NavigationService;

public final class NavigationServiceProvider implements r20.d_2 {
  public final AppModule module;

  public NavigationServiceProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    module.getClass();
    return new NavigationService();
  }
}
