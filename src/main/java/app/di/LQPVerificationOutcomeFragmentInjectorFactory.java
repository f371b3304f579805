/*
 * Creates the members injector for LQPVerificationOutcomeFragment from the component this factory
 * holds.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment;

public final class LQPVerificationOutcomeFragmentInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQPVerificationOutcomeFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast rejects other types and getClass rejects null. A new injector comes back on each
     * call.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LQPVerificationOutcomeFragment) obj).getClass();
        return new LQPVerificationOutcomeFragmentMembersInjector(this.component);
    }
}
