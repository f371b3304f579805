package app.ui.click;

import android.view.View;

/**
 * The position is fixed when the listener is created. A click reports that stored value, not where
 * the view sits now.
 */
public final class PositionClickListener implements View.OnClickListener {

    public interface PositionCallback {
        void onPositionClicked(int position);
    }

    public final PositionCallback callback;
    public final int position;

    public PositionClickListener(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClicked(position);
    }
}
