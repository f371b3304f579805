/*
 * Builds YourPrivacyChoicesActivity injectors: create throws on a null or wrongly typed seed, and
 * otherwise returns a new members injector that holds this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity;


public final class YourPrivacyChoicesInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public YourPrivacyChoicesInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ((YourPrivacyChoicesActivity) obj).getClass();
        return new YourPrivacyChoicesActivityMembersInjector(component);
    }
}
