package app.di;

import com.gardarel.listings.questionnaire.spacetraceeducation.LQSpaceTraceEducationFragment;
import p20.a_2;

public final class LQSpaceTraceEducationFragmentSubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public LQSpaceTraceEducationFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Null fails on getClass() and a wrong type fails on the cast, so no injector is returned in
     * either case.
     */
    @Override
    public final a_2 a(Object obj) {
        ((LQSpaceTraceEducationFragment) obj).getClass();
        return new LQSpaceTraceEducationFragmentInjector(this.component);
    }
}
