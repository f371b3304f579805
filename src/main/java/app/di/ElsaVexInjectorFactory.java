package app.di;

import com.gardarel.profile.elsavex.ElsaVexActivity;

import injection.Injector;

/**
 * The argument must be a non-null ElsaVexActivity, or create throws before an injector
 * exists.
 */
public final class ElsaVexInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public ElsaVexInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        ElsaVexActivity elsaVexActivity = (ElsaVexActivity) obj;
        elsaVexActivity.getClass();
        return new ElsaVexMembersInjector(this.component);
    }
}
