package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.elsavex.ElsaVexActivity;


/**
 * The argument must be a non-null ElsaVexActivity, or create throws before an injector
 * exists.
 */
public final class ElsaVexInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ElsaVexInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ElsaVexActivity elsaVexActivity = (ElsaVexActivity) obj;
        elsaVexActivity.getClass();
        return new ElsaVexMembersInjector(this.component);
    }
}
