/*
 * Creates the members injector for PhotoToolActivity, passing this factory's component unchanged.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.listings.phototool.PhotoToolActivity;

public final class PhotoToolActivityInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public PhotoToolActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast and getClass reject other types and null. Each call returns a new injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((PhotoToolActivity) obj).getClass();
        return new PhotoToolActivityMembersInjector(this.component);
    }
}
