package app.di;

import com.gardarel.listings.questionnaire.name.LQNameFragment;
import p20.a_2;

public final class LQNameFragmentInjector implements a_2 {
    public final AppComponent component;

    public LQNameFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // A wrong argument type throws here. Otherwise callback, viewModelFactory and dispatcher
        // are set, in that order.
        LQNameFragment lQNameFragment = (LQNameFragment) obj;
        lQNameFragment.callback = this.component.appCoordinatorProvider.get();
        lQNameFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        lQNameFragment.dispatcher = this.component.loggerProvider.get();
    }
}
