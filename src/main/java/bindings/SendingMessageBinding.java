/*
 * Holds the views of a chat message row: its text, a retry icon and a failure note, under a
 * ConstraintLayout root that getRoot returns. The public constructor only stores the views it is
 * given, and nothing here inflates or finds them.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of one chat row, looked up by its model. */
public final class SendingMessageBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final TextView content;
  public final AppCompatImageView retryIcon;
  public final MaterialTextView tvFailureAck;

  /**
   * The caller must pass views from the same inflated row, because getRoot hands back rootLayout
   * unchanged.
   */
  public SendingMessageBinding(final ConstraintLayout rootLayout, final TextView content, final AppCompatImageView retryIcon, final MaterialTextView tvFailureAck) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.retryIcon = retryIcon;
    this.tvFailureAck = tvFailureAck;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
