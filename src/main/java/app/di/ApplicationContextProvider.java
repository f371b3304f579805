package app.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextProvider implements Factory {
    public final AppModule module;

    public ApplicationContextProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        Application application = this.module.getApplication();
        // get() returns the module's existing application, after checking it is not null.
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
