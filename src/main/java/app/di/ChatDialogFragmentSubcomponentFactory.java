/*
 * Turns a ChatDialogFragment into an injector for it, built over the same component this factory
 * holds.
 */
package app.di;

import com.gardarel.chat.dialog.ChatDialogFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ChatDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ChatDialogFragmentSubcomponentFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong type throws ClassCastException and null throws NullPointerException before any
     * injector exists.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ChatDialogFragment) obj).getClass();
        return new ChatDialogFragmentInjector(this.component);
    }
}
