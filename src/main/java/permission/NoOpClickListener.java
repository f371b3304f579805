/*
 * Click listener whose onClick does nothing; INSTANCE is a single shared, stateless instance.
 */
package permission;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
