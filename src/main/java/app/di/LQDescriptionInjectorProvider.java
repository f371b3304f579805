/*
 * create checks that its argument is a non-null LQDescriptionFragment, then returns a new
 * LQDescriptionMembersInjector bound to the component this factory was built with.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;

import dagger.android.AndroidInjector;

public final class LQDescriptionInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQDescriptionInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((LQDescriptionFragment) obj).getClass();
        return new LQDescriptionMembersInjector(component);
    }
}
