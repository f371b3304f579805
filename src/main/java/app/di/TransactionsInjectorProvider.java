/*
 * Factory for TransactionsActivity injectors: the seed is type-checked and null-checked, then a
 * new TransactionsMembersInjector is built, and with it a new view model factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.transactions.TransactionsActivity;

public final class TransactionsInjectorProvider implements AndroidInjector.Factory<Object> {
  public final DaggerNeighborAppComponent component;

  public TransactionsInjectorProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<Object> create(Object seedInstance) {
    ((TransactionsActivity) seedInstance).getClass();
    return new TransactionsMembersInjector(component);
  }
}
