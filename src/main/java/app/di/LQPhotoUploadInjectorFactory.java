/*
 * Checks that the argument is a non-null photo upload fragment and returns a fresh members
 * injector bound to the shared component.
 */
package app.di;

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class LQPhotoUploadInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQPhotoUploadInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        LQPhotoUploadFragment lQPhotoUploadFragment = (LQPhotoUploadFragment) obj;
        // Calling getClass forces a NullPointerException for a null argument before the injector
        // is built.
        lQPhotoUploadFragment.getClass();
        return new LQPhotoUploadMembersInjector(this.component);
    }
}
