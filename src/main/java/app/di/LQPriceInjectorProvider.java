/*
 * For an LQPriceFragment, create returns a new LQPriceFragmentMembersInjector bound to the stored
 * component, after the cast and getClass have rejected any other type or null.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.price.LQPriceFragment;

import dagger.android.AndroidInjector;

public final class LQPriceInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQPriceInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((LQPriceFragment) obj).getClass();
        return new LQPriceFragmentMembersInjector(component);
    }
}
