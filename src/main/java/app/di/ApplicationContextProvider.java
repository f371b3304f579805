package app.di;

import android.app.Application;
import r20.d_2;
import app.ui.widgets.j2_2;

public final class ApplicationContextProvider implements d_2 {
    public final AppModule module;

    public ApplicationContextProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        Application application = this.module.application;
        // get() returns the module's existing application, after passing it to j2_2.d.
        j2_2.d(application);
        return application;
    }
}
