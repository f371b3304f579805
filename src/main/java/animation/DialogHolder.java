package animation;

import android.app.Dialog;

import android.view.MotionEvent;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Closes one Dialog when its photo is flung away; the same instance is kept, not copied.
 */
public final class DialogHolder implements PhotoView.OnSingleFlingListener {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        dialog.dismiss();
        return true;
    }
}
