package app.di;

import com.gardarel.referralv3.ReferralV3Activity;

public final class ReferralV3ActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public ReferralV3ActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Null or a wrong type throws before construction; the argument is not stored.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((ReferralV3Activity) obj).getClass();
        return new ReferralV3ActivityInjector(this.component);
    }
}
