package app.di;

import com.gardarel.referral.faq.ReferralFAQActivity;

public final class ReferralFAQActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public ReferralFAQActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast and getClass() reject wrong types and null; the argument is discarded.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((ReferralFAQActivity) obj).getClass();
        return new ReferralFAQActivityMembersInjector(this.component);
    }
}
