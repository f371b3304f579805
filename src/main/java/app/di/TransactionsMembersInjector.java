/*
 * Injects a TransactionsActivity with four fields. Three are read from component providers on each
 * inject, and one view model factory is created once per injector.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.transactions.EarningsDependencies;
import com.gardarel.earnings.transactions.EarningsViewModelFactory;
import com.gardarel.earnings.transactions.TransactionsActivity;

public final class TransactionsMembersInjector implements AndroidInjector<Object> {
  public final DaggerNeighborAppComponent component;
  public final EarningsViewModelFactory transactionsViewModelFactory;

  public TransactionsMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
    // Built once here from five provider objects, not their values, so every activity injected
    // through this injector receives the same EarningsViewModelFactory.
    this.transactionsViewModelFactory = new EarningsViewModelFactory(new EarningsDependencies(component.earningsRepository,
        component.listingRepository, component.sessionManager, component.resources, component.logger));
  }

  @Override
  public void inject(Object instance) {
    // Any other argument type throws ClassCastException before the fields are written.
    TransactionsActivity target = (TransactionsActivity) instance;
    target.factory = component.viewModelFactory.get();
    target.transactionsViewModelFactory = transactionsViewModelFactory;
    target.appCoordinator = component.appCoordinator.get();
    target.neighborLogger = component.logger.get();
  }
}
