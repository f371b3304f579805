/*
 * Gives the verification fragment a coordinator, a view model factory and the persona launcher.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;

public final class LQPVerificationFragmentMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQPVerificationFragmentMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LQPVerificationFragment lQPVerificationFragment = (LQPVerificationFragment) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        // The coordinator is stored in the field named dependency, and later personaLauncher fills
        // personaHelper.
        lQPVerificationFragment.dependency = appComponent.appCoordinator.get();
        lQPVerificationFragment.factory = appComponent.viewModelFactory.get();
        lQPVerificationFragment.personaHelper = appComponent.personaLauncher.get();
    }
}
