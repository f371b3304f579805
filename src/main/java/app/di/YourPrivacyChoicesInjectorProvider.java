package app.di;

import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity;

import p20.a_2;

public final class YourPrivacyChoicesInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public YourPrivacyChoicesInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh injector per call; obj is validated for type and null but not stored.
     */
    @Override
    public final a_2 a(Object obj) {
        ((YourPrivacyChoicesActivity) obj).getClass();
        return new YourPrivacyChoicesActivityMembersInjector(component);
    }
}
