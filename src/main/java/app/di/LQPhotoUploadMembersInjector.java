/*
 * Fills a photo upload fragment's fields from the component and builds a new ImageCache for it on
 * every inject.
 */
package app.di;

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;

import app.photocache.ImageCache;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class LQPhotoUploadMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQPhotoUploadMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LQPhotoUploadFragment lQPhotoUploadFragment = (LQPhotoUploadFragment) obj;
        lQPhotoUploadFragment.analytics = this.component.appCoordinator.get();
        lQPhotoUploadFragment.listingRepository = this.component.listingRepository.get();
        lQPhotoUploadFragment.factory = this.component.viewModelFactory.get();
        lQPhotoUploadFragment.router = this.component.logger.get();
        // The listing repository provider is asked a second time here. uploadHelper and
        // listingRepository share one repository only if that provider returns the same object
        // each time.
        lQPhotoUploadFragment.uploadHelper = new ImageCache(this.component.context.get(), this.component.listingRepository.get());
    }
}
