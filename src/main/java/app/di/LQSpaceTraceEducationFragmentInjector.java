package app.di;

import com.gardarel.listings.questionnaire.spacetraceeducation.LQSpaceTraceEducationFragment;
import p20.a_2;

public final class LQSpaceTraceEducationFragmentInjector implements a_2 {
    public final AppComponent component;

    public LQSpaceTraceEducationFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The two fields are taken from the component's providers on each injection, and only
        // after the cast succeeds.
        LQSpaceTraceEducationFragment lQSpaceTraceEducationFragment = (LQSpaceTraceEducationFragment) obj;
        lQSpaceTraceEducationFragment.navigator = this.component.appCoordinatorProvider.get();
        lQSpaceTraceEducationFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
    }
}
