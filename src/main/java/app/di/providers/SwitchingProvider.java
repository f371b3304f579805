/*
 * Chooses what get() returns by providerId. Id 0 builds a new ContextBoundService from the Context
 * of a provider held in dependency. Any other id returns the Uri launcher stored in a
 * LauncherHolder.
 */
package app.di.providers;

import android.content.Context;
import android.net.Uri;

import app.picker.LauncherHolder;

import app.ui.widgets.j2_2;

public final class SwitchingProvider implements r20.d_2
{
    public final int providerId;
    public final Object dependency;
    
    /**
     * The dependency must match the id: a provider of Context for 0, and a LauncherHolder
     * otherwise. With the wrong kind, the casts in get() throw ClassCastException.
     */
    public SwitchingProvider(final Object dependency, final int providerId) {
        this.providerId = providerId;
        this.dependency = dependency;
    }
    
    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0: {
                return new ContextBoundService((Context)((g60.a_2)this.dependency).get());
            }
            default: {
                final h.d_2<Uri> launcher = ((LauncherHolder)this.dependency).launcher;
                j2_2.d(launcher);
                return launcher;
            }
        }
    }
}
