/*
 * Supplies the Context held by a ContextHolder, failing through Preconditions.checkNotNull while
 * it is still null; getContext and get return the same value, the first typed as Context.
 */
package app.oblanex;

import android.content.Context;

import checks.Preconditions;
import support.Provider;

public final class ContextProvider implements Provider {

    public final ContextHolder contextHolder;

    public ContextProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public final Context getContext() {
        Context context = this.contextHolder.context;
        Preconditions.checkNotNull(context);
        return context;
    }

    @Override
    public final Object get() {
        Context context = this.contextHolder.context;
        Preconditions.checkNotNull(context);
        return context;
    }
}
