/*
 * Holds one message row's views: its text, a Space and a tail image, under a ConstraintLayout root
 * returned by getRoot. The public constructor only stores what it is given, and unlike the card
 * bindings this class has no bind method that looks views up.
 */
package cl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one chat row, looked up by its model. */
public final class MyUserMessageBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final TextView content;
  public final Space firstInSequenceSpace;
  public final ImageView sequenceTail;

  public MyUserMessageBinding(final ConstraintLayout rootLayout, final TextView content, final Space firstInSequenceSpace, final ImageView sequenceTail) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.firstInSequenceSpace = firstInSequenceSpace;
    this.sequenceTail = sequenceTail;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
