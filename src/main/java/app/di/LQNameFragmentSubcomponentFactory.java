package app.di;

import com.gardarel.listings.questionnaire.name.LQNameFragment;
import p20.a_2;

public final class LQNameFragmentSubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public LQNameFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The argument's type is checked and then dropped. The returned injector holds only the
     * component.
     */
    @Override
    public final a_2 a(Object obj) {
        ((LQNameFragment) obj).getClass();
        return new LQNameFragmentInjector(this.component);
    }
}
