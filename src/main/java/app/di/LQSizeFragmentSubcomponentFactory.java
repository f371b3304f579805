package app.di;

import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import dagger.android.AndroidInjector;

public final class LQSizeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public LQSizeFragmentSubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    /**
     * A wrong type or null throws here, before a new LQSizeFragmentInjector is created.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        ((LQSizeFragment) instance).getClass();
        return new LQSizeFragmentInjector(this.component);
    }
}
