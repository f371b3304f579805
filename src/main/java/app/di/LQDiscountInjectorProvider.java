/*
 * Builds LQDiscountFragment injectors: create rejects a null or wrongly typed seed, then returns a
 * fresh LQDiscountMembersInjector that reads from this component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.discount.LQDiscountFragment;

import dagger.android.AndroidInjector;

public final class LQDiscountInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQDiscountInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((LQDiscountFragment) obj).getClass();
        return new LQDiscountMembersInjector(component);
    }
}
