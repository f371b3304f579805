package app.di;

import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import p20.a_2;

public final class LQSizeFragmentInjector implements a_2 {
    public final AppComponent component;

    public LQSizeFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The seven fields are set in order. If a provider throws partway, the fields before it
        // stay set and the rest stay unset.
        LQSizeFragment lQSizeFragment = (LQSizeFragment) obj;
        lQSizeFragment.appCoordinator = this.component.appCoordinatorProvider.get();
        lQSizeFragment.factory = this.component.viewModelFactoryProvider.get();
        lQSizeFragment.urlHelper = this.component.urlBuilderProvider.get();
        lQSizeFragment.stringProvider = this.component.loggerProvider.get();
        lQSizeFragment.listingRepository = this.component.listingRepositoryProvider.get();
        lQSizeFragment.navigator = this.component.navigatorProvider.get();
        lQSizeFragment.analyticsTracker = this.component.analyticsTrackerProvider.get();
    }
}
