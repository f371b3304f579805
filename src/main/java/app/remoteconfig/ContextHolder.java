/*
 * Holds an Android Context, fixed at construction and kept for the holder's lifetime.
 */
package app.remoteconfig;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
