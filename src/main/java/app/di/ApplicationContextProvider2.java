/*
 * Hands out the application held by the module: get() reads module.application, passes it to
 * j2_2.d, then returns that same object.
 */
package app.di;

import android.app.Application;
import r20.d_2;
import app.ui.widgets.j2_2;

public final class ApplicationContextProvider2 implements d_2 {
    public final AppModule module;

    public ApplicationContextProvider2(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        Application application = this.module.application;
        j2_2.d(application);
        return application;
    }
}
