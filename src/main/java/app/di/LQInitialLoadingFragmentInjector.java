package app.di;

import com.gardarel.listings.questionnaire.QuestionnaireArgsHolder;
import com.gardarel.listings.questionnaire.QuestionnaireNavigator;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;
import dagger.android.AndroidInjector;

/**
 * Fills an LQInitialLoadingFragment's fields from the component's providers on every inject call.
 */
public final class LQInitialLoadingFragmentInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public LQInitialLoadingFragmentInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Any other type throws ClassCastException here, before any field is set.
        LQInitialLoadingFragment instance = (LQInitialLoadingFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.viewModelFactory = this.component.viewModelFactory.get();
        instance.analytics = this.component.logger.get();
        instance.listingRepository = this.component.listingRepository.get();
        instance.userRepository = this.component.userRepository.get();
        instance.progressDisplay = this.component.userPreferences.get();
        instance.featureFlags = this.component.remoteConfigRepository.get();
        instance.reservationRepository = this.component.reservationRepository.get();
        // The navigator and args holder are built new on each inject, so two fragments never share
        // them.
        instance.navigator = new QuestionnaireNavigator(this.component.appConfig.get());
        instance.argsHolder = new QuestionnaireArgsHolder(this.component.resources.get(), this.component.appConfig.get());
    }
}
