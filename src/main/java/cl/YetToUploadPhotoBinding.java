/*
 * Holds the views of a photo row that is waiting to upload: a thumbnail, a loading indicator, a
 * retry icon and an upload failure note, all under a ConstraintLayout root that getRoot returns.
 * The public constructor stores the views exactly as given and does no lookup.
 */
package cl;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** Holds the views of one chat row, looked up by its model. */
public final class YetToUploadPhotoBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ShapeableImageView imgThumb;
  public final CircularProgressIndicator loadingView;
  public final AppCompatImageView retryIcon;
  public final MaterialTextView tvUploadFailureAck;

  public YetToUploadPhotoBinding(final ConstraintLayout rootLayout, final ShapeableImageView imgThumb, final CircularProgressIndicator loadingView, final AppCompatImageView retryIcon, final MaterialTextView tvUploadFailureAck) {
    this.rootLayout = rootLayout;
    this.imgThumb = imgThumb;
    this.loadingView = loadingView;
    this.retryIcon = retryIcon;
    this.tvUploadFailureAck = tvUploadFailureAck;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
