/*
 * Holds a read-receipt row's two texts, a highlighted status and a plain status, under a
 * ConstraintLayout root that getRoot returns. The constructor only stores the given views.
 */
package cl;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one chat row, looked up by its model. */
public final class ReadReceiptBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final TextView highlightedStatus;
  public final TextView status;

  public ReadReceiptBinding(final ConstraintLayout rootLayout, final TextView highlightedStatus, final TextView status) {
    this.rootLayout = rootLayout;
    this.highlightedStatus = highlightedStatus;
    this.status = status;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
