/*
 * Returns a MelsaLixUpdateActivityInjector for the given MelsaLixUpdateActivity. The argument is
 * cast and null-checked first, so bad input fails at create.
 */
package app.di;

import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class MelsaLixUpdateActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public MelsaLixUpdateActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((MelsaLixUpdateActivity) instance).getClass();
        // The injector shares this factory's component and its providers.
        return new MelsaLixUpdateActivityInjector(this.component);
    }
}
