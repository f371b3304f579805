package app.di;

import com.gardarel.referral.howitworks.HowReferralWorksActivity;
import p20.a_2;

public final class HowReferralWorksActivitySubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public HowReferralWorksActivitySubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The argument is type-checked and then discarded. The returned injector receives only this
     * factory's component.
     */
    @Override
    public final a_2 a(Object obj) {
        ((HowReferralWorksActivity) obj).getClass();
        return new HowReferralWorksMembersInjector(this.component);
    }
}
