package app.di;

import com.gardarel.listings.questionnaire.discount.LQDiscountFragment;

import p20.a_2;

public final class LQDiscountInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public LQDiscountInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Type and null check only; the returned injector is independent of obj.
     */
    @Override
    public final a_2 a(Object obj) {
        ((LQDiscountFragment) obj).getClass();
        return new LQDiscountMembersInjector(component);
    }
}
