/*
 * Creates LQPreStartActivity injectors: create uses a cast and a getClass() call only to check its
 * argument, then returns a new LQPreStartActivityInjector holding this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity;

public final class LQPreStartActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQPreStartActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((LQPreStartActivity) obj).getClass();
        // The activity reaches the injector later, through inject.
        return new LQPreStartActivityInjector(this.component);
    }
}
