package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referralv3.ReferralV3Activity;

public final class ReferralV3ActivityInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ReferralV3ActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Null or a wrong type throws before construction; the argument is not stored.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ReferralV3Activity) obj).getClass();
        // The activity in the tree reads its view models from the component's factory
        // (ReferralV3ActivityInjector fills the five factories of another version of it).
        return instance -> ((ReferralV3Activity) instance).factory = component.viewModelFactory.get();
    }
}
