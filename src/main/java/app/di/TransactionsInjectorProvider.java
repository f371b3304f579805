package app.di;

import com.gardarel.earnings.transactions.TransactionsActivity;

import p20.a_2;

public final class TransactionsInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public TransactionsInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call yields a new injector, which builds its own view-model factory in its constructor.
     */
    @Override
    public final a_2 a(Object obj) {
        ((TransactionsActivity) obj).getClass();
        return new TransactionsMembersInjector(component);
    }
}
