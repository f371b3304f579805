/*
 * Fills an LQInitialLoadingFragment from the component: eight fields come straight from providers,
 * and two helper objects are built with new on each inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.DefaultQuestionnaireFlow;
import com.gardarel.listings.questionnaire.LQNavigationCoordinatorV2;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;
import dagger.android.AndroidInjector;

public final class LQInitialLoadingFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQInitialLoadingFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Other types throw ClassCastException before any assignment.
        LQInitialLoadingFragment instance = (LQInitialLoadingFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.factory = this.component.viewModelFactory.get();
        // analytics takes the logger provider, progressDisplay takes userPreferences and
        // featureFlags takes remoteConfigRepository.
        instance.analytics = this.component.logger.get();
        instance.listingRepository = this.component.listingRepository.get();
        instance.userRepository = this.component.userRepository.get();
        instance.progressDisplay = this.component.userPreferences.get();
        instance.featureFlags = this.component.remoteConfigRepository.get();
        instance.reservationRepository = this.component.reservationRepository.get();
        // A new DefaultQuestionnaireFlow is built per inject, so two fragments never share one.
        instance.navigator = new DefaultQuestionnaireFlow(this.component.appConfig.get());
        // appConfig's get runs again here, so each inject reads that provider twice.
        instance.argsHolder = new LQNavigationCoordinatorV2(this.component.resources.get(), this.component.appConfig.get());
    }
}
