/*
 * Builds injectors for HowReferralWorksActivity: create() confirms the argument's type, then
 * returns a new HowReferralWorksMembersInjector that shares this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.howitworks.HowReferralWorksActivity;

public final class HowReferralWorksActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public HowReferralWorksActivitySubcomponentFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A null argument throws NullPointerException; another type throws ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((HowReferralWorksActivity) obj).getClass();
        return new HowReferralWorksMembersInjector(this.component);
    }
}
