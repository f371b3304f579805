/*
 * Dialog button listener that cancels the dialog, so any registered cancel listener runs, whatever
 * button index is passed.
 */
package app.profile;

import android.content.DialogInterface;

import com.gardarel.profile.publicview.PublicProfileFragment;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PublicProfileFragment.NO_VALUE;
        dialogInterface.cancel();
    }
}
