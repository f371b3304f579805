/*
 * Each get returns a new TransactionsInjectorProvider from component.self; each create on that
 * factory builds an injector with its own view model factory.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class TransactionsProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public TransactionsProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new TransactionsInjectorProvider(component.self);
  }
}
