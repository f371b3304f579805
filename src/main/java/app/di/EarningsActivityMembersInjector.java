package app.di;

import com.gardarel.earnings.EarningsActivity;

import p20.a_2;

public final class EarningsActivityMembersInjector implements a_2 {
    public final AppComponent component;

    public EarningsActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Three fields, each from a fresh get(); a provider that throws leaves the earlier fields
     * already assigned.
     */
    @Override
    public final void b(Object obj) {
        EarningsActivity earningsActivity = (EarningsActivity) obj;
        AppComponent appComponent = component;
        earningsActivity.viewModelFactory = appComponent.viewModelFactory.get();
        earningsActivity.logger = appComponent.sessionManager.get();
        earningsActivity.repository = appComponent.navigator.get();
    }
}
