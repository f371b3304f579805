package app.di;

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;
import dagger.android.AndroidInjector;

public final class ChangePasswordFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public ChangePasswordFragmentSubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    /**
     * Only type and null are checked here. The ChangePasswordFragment is not retained, and each
     * call returns a new injector.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        ((ChangePasswordFragment) instance).getClass();
        return new ChangePasswordFragmentInjector(this.component);
    }
}
