package app.di;

import com.gardarel.listings.questionnaire.access.LQAccessFragment;

public final class LQAccessFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public LQAccessFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks type and non-null, then builds a new injector; the argument is not kept.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((LQAccessFragment) obj).getClass();
        return new LQAccessFragmentMembersInjector(this.component);
    }
}
