package app.banner;

import android.content.DialogInterface;

/**
 * A simple click listener that dismisses the dialog when clicked.
 *
 * <p>This listener can be used as the implementation of the DialogInterface.OnClickListener
 * interface to close a dialog when a button is clicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dismiss() closes without firing an OnCancelListener; the clicked button is ignored.
        dialog.dismiss();
    }
}
