/*
 * Fills seven fields of an ElreTiaFragment from the component's providers, one get per field, each
 * time inject runs.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.review.ElreTiaFragment;
import dagger.android.AndroidInjector;

public final class ElreTiaFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ElreTiaFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // A non-ElreTiaFragment throws ClassCastException and is left untouched.
        ElreTiaFragment instance = (ElreTiaFragment) o;
        // Field names differ from provider names here. For example, tracker takes appCoordinator
        // and navigator takes sessionManager, and the right-hand provider decides the value.
        instance.tracker = this.component.appCoordinator.get();
        instance.reservationRepository = this.component.reservationRepository.get();
        instance.listingRepository = this.component.listingRepository.get();
        instance.userRepository = this.component.userRepository.get();
        instance.reviewRepository = this.component.reviewRepository.get();
        instance.navigator = this.component.sessionManager.get();
        instance.logger = this.component.logger.get();
    }
}
