package app.di;

import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment;

public final class LQVouchesFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public LQVouchesFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Three fields, filled in written order; a provider that throws leaves the later ones
     * unassigned.
     */
    @Override
    public final void b(Object obj) {
        LQVouchesFragment lQVouchesFragment = (LQVouchesFragment) obj;
        AppComponent appComponent = this.component;
        lQVouchesFragment.navigator = appComponent.navigator.get();
        lQVouchesFragment.eventsHandler = appComponent.urlBuilder.get();
        lQVouchesFragment.viewModelFactory = appComponent.viewModelFactory.get();
    }
}
