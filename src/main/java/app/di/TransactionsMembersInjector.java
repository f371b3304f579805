package app.di;

import com.gardarel.earnings.transactions.TransactionsActivity;
import com.gardarel.earnings.transactions.EarningsDependencies;
import com.gardarel.earnings.transactions.EarningsViewModelFactory;
import com.gardarel.earnings.transactions.TransactionsViewModel;

import p20.a_2;
import r20.e_2;

public final class TransactionsMembersInjector implements a_2 {
    public final AppComponent component;
    /**
     * Built once in the constructor, so every activity injected through this instance receives the
     * same factory object.
     */
    public e_2 transactionsPresenterProvider;

    public TransactionsMembersInjector(AppComponent component) {
        this.component = component;
        // The component's provider fields themselves are passed here, not their get() results.
        this.transactionsPresenterProvider = e_2.a(new EarningsViewModelFactory(new EarningsDependencies(component.earningsRepository, component.listingRepository, component.userRepository2, component.resources, component.logger)));
    }

    @Override
    public final void b(Object obj) {
        TransactionsActivity transactionsActivity = (TransactionsActivity) obj;
        AppComponent appComponent = component;
        transactionsActivity.factory = appComponent.viewModelFactory.get();
        // The cast fails with ClassCastException unless the stored value is a
        // TransactionsViewModel.ViewModelFactory.
        transactionsActivity.transactionsViewModelFactory = (TransactionsViewModel.ViewModelFactory) this.transactionsPresenterProvider.a;
        transactionsActivity.appCoordinator = appComponent.navigator.get();
        transactionsActivity.logger = appComponent.logger.get();
    }
}
