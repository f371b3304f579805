package app.di;

import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;
import dagger.android.AndroidInjector;

public final class EditPublicProfileActivityInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public EditPublicProfileActivityInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // The cast throws ClassCastException for any other type. The three fields are then set
        // from component providers on every call.
        EditPublicProfileActivity instance = (EditPublicProfileActivity) o;
        instance.viewModelFactory = this.component.viewModelFactory.get();
        instance.appConfig = this.component.appConfig.get();
        instance.logger = this.component.logger.get();
    }
}
