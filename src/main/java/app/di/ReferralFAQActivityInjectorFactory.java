/*
 * Builds the members injector for ReferralFAQActivity from the component this factory holds.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.faq.ReferralFAQActivity;

public final class ReferralFAQActivityInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ReferralFAQActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast fails for other types and getClass fails on null. A new injector is made per call.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ReferralFAQActivity) obj).getClass();
        return new ReferralFAQActivityMembersInjector(this.component);
    }
}
