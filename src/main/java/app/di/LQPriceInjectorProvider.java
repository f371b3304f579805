package app.di;

import com.gardarel.listings.questionnaire.price.LQPriceFragment;

import p20.a_2;

public final class LQPriceInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public LQPriceInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Rejects null or other types, then returns a new LQPriceFragmentMembersInjector for the
     * component.
     */
    @Override
    public final a_2 a(Object obj) {
        ((LQPriceFragment) obj).getClass();
        return new LQPriceFragmentMembersInjector(component);
    }
}
