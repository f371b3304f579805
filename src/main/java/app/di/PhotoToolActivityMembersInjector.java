/*
 * Fills the photo tool activity from component providers and builds two helpers itself on each
 * inject: an ImageCache over context and listings, and a Moshi instance.
 */
package app.di;

import animation.SerializeNullFactory;
import app.photocache.ImageCache;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.listings.phototool.PhotoToolActivity;

public final class PhotoToolActivityMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public PhotoToolActivityMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PhotoToolActivity photoToolActivity = (PhotoToolActivity) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        photoToolActivity.logger = appComponent.logger.get();
        // The URL builder is stored in the field named presenterHelper.
        photoToolActivity.presenterHelper = appComponent.urlBuilder.get();
        photoToolActivity.listingRepository = appComponent.listingRepository.get();
        // The ImageCache field is named navigator. Building it asks listingRepository a second
        // time, after the assignment above.
        photoToolActivity.navigator = new ImageCache(appComponent.context.get(), appComponent.listingRepository.get());
        // A new Moshi is built on every inject with SerializeNullFactory.INSTANCE added before
        // build.
        photoToolActivity.jsonParser = new Moshi.Builder().add(SerializeNullFactory.INSTANCE).build();
    }
}
