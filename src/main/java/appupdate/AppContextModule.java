/*
 * Holds the Context from which the providers in this package build their objects.
 */
package appupdate;

import android.content.Context;

public final class AppContextModule {
    public final Context context;
    public AppContextModule(Context context) {
        this.context = context;
    }
}
