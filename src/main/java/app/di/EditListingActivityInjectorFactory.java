/*
 * Builds injectors for EditListingActivity: create casts its argument as a type check and calls
 * getClass() on it so that a null fails too, then returns a new EditListingActivityInjector over
 * the shared component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.edit.EditListingActivity;

public final class EditListingActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public EditListingActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((EditListingActivity) obj).getClass();
        // Nothing about the activity is kept.
        return new EditListingActivityInjector(this.component);
    }
}
