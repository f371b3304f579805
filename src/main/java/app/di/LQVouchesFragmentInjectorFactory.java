package app.di;

import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment;

public final class LQVouchesFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public LQVouchesFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Other types throw ClassCastException, null throws NullPointerException; the argument is not
     * kept.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((LQVouchesFragment) obj).getClass();
        return new LQVouchesFragmentMembersInjector(this.component);
    }
}
