/*
 * Implements View.OnClickListener with an onClick that ignores the view and does nothing.
 */
package app.login.email;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {}
}
