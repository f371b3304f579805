package app.di;

import com.gardarel.rentals.review.ElreTiaFragment;
import dagger.android.AndroidInjector;

public final class ElreTiaFragmentInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public ElreTiaFragmentInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Only a ElreTiaFragment is accepted, and the cast throws ClassCastException
        // otherwise. Every field is then read from a component provider on each call.
        ElreTiaFragment instance = (ElreTiaFragment) o;
        instance.tracker = this.component.appCoordinator.get();
        instance.reservationRepository = this.component.reservationRepository.get();
        instance.listingRepository = this.component.listingRepository.get();
        instance.userRepository = this.component.userRepository.get();
        instance.reviewRepository = this.component.reviewRepository.get();
        instance.navigator = this.component.session.get();
        instance.logger = this.component.logger.get();
    }
}
