package app.di;

import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import p20.a_2;

public final class LQIntroFragmentInjector implements a_2 {
    public final AppComponent component;

    public LQIntroFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The providers are asked only when b runs, so each fragment gets whatever the component
        // supplies at that moment.
        LQIntroFragment lQIntroFragment = (LQIntroFragment) obj;
        lQIntroFragment.navigator = this.component.appCoordinatorProvider.get();
        lQIntroFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        lQIntroFragment.logger = this.component.loggerProvider.get();
    }
}
