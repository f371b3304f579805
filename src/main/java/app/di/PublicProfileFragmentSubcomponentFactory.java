package app.di;

import com.gardarel.profile.publicview.PublicProfileFragment;
import p20.a_2;

/**
 * Checks that its argument is a PublicProfileFragment, then returns a new
 * PublicProfileFragmentInjector that shares this component.
 */
public final class PublicProfileFragmentSubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public PublicProfileFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final a_2 a(Object obj) {
        ((PublicProfileFragment) obj).getClass();
        return new PublicProfileFragmentInjector(this.component);
    }
}
