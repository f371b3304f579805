/*
 * Fills an LQNameFragment from the component: the coordinator goes into callback, the view model
 * factory into factory and the logger into dispatcher.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.name.LQNameFragment;
import dagger.android.AndroidInjector;

public final class LQNameFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQNameFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The providers are asked in that order on every call.
     */
    @Override
    public final void inject(Object obj) {
        LQNameFragment lQNameFragment = (LQNameFragment) obj;
        lQNameFragment.callback = this.component.appCoordinator.get();
        lQNameFragment.factory = this.component.viewModelFactory.get();
        lQNameFragment.dispatcher = this.component.logger.get();
    }
}
