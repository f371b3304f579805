/*
 * Acts as a click listener that runs the dialog screen's confirm callback, ignoring which view was
 * clicked.
 */
package dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final DialogScreen target;

    public DialogClickListener(DialogScreen dialogScreen) {
        target = dialogScreen;
    }

    @Override
    public void onClick(View view) {
        target.onConfirm.invoke();
    }
}
