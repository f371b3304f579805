package animation;

import android.app.Dialog;

import dialogs.DialogSource;

/**
 * Exposes one Dialog as a DialogSource; the same instance is kept, not copied.
 */
public final class DialogHolder implements DialogSource {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        super();
        this.dialog = dialog;
    }
}
