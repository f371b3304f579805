/*
 * Fills an EditPublicProfileActivity's view-model factory, app config and logger from the
 * component's providers, asking each provider again on every inject.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;

public final class EditPublicProfileActivityInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public EditPublicProfileActivityInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Any other type throws ClassCastException here, before any field is set.
        EditPublicProfileActivity instance = (EditPublicProfileActivity) o;
        instance.factory = this.component.viewModelFactory.get();
        instance.appConfig = this.component.appConfig.get();
        instance.logger = this.component.logger.get();
    }
}
