/*
 * Holds a photo message row's views: a shaped thumbnail and a progress ring under a
 * ConstraintLayout root that getRoot returns. The public constructor only stores the given views,
 * and no lookup by id happens here.
 */
package cl;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Holds the views of one chat row, looked up by its model. */
public final class OtherUserPhotoMessageBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ShapeableImageView imgThumb;
  public final CircularProgressIndicator progressRing;

  public OtherUserPhotoMessageBinding(final ConstraintLayout rootLayout, final ShapeableImageView imgThumb, final CircularProgressIndicator progressRing) {
    this.rootLayout = rootLayout;
    this.imgThumb = imgThumb;
    this.progressRing = progressRing;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
