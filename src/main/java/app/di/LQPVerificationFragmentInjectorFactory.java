/*
 * Creates the members injector for LQPVerificationFragment, passing this factory's component
 * through.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;

public final class LQPVerificationFragmentInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQPVerificationFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Other types fail the cast and null fails getClass. The fragment is only checked, never kept.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LQPVerificationFragment) obj).getClass();
        return new LQPVerificationFragmentMembersInjector(this.component);
    }
}
