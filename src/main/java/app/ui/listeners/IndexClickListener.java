/*
 * Binds a fixed index to a click listener: each click passes that index to the callback, ignoring
 * which view was clicked.
 */
package app.ui.listeners;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final IndexCallback callback;
    public final int index;

    public IndexClickListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.callback.select(this.index);
    }

    public interface IndexCallback {
        void select(int index);
    }
}
