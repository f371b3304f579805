/*
 * Inflates the yet_to_upload_photo_message_item layout and holds typed references to its root and
 * six child views. Both inflate overloads end in bind. bind looks up each child by id under the
 * root, stops at the first one that is absent and throws a NullPointerException that names its
 * resource. The root ConstraintLayout is exposed twice: privately through getRoot and publicly as
 * container.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.chat.R;

public final class YetToUploadPhotoMessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup, because bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ShapeableImageView imgThumb;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final AppCompatImageView retryIcon;

  @NonNull
  public final MaterialTextView tvUploadFailureAck;

  private YetToUploadPhotoMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgDelete, @NonNull ShapeableImageView imgThumb,
      @NonNull CircularProgressIndicator loadingView, @NonNull AppCompatImageView retryIcon,
      @NonNull MaterialTextView tvUploadFailureAck) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineStart = guidelineStart;
    this.imgDelete = imgDelete;
    this.imgThumb = imgThumb;
    this.loadingView = loadingView;
    this.retryIcon = retryIcon;
    this.tvUploadFailureAck = tvUploadFailureAck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  public static YetToUploadPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YetToUploadPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item root rather than the
    // parent, which bind needs. When attaching is asked for, the next step does it separately.
    View root = inflater.inflate(R.layout.yet_to_upload_photo_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YetToUploadPhotoMessageItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast is unchecked, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any id is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and id is reassigned before each one, so after a break it
      // holds the first missing id. For example, if both imgThumb and retryIcon are absent, the
      // error names imgThumb.
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ShapeableImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.loadingView;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retryIcon;
      AppCompatImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.tvUploadFailureAck;
      MaterialTextView tvUploadFailureAck = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFailureAck == null) {
        break missingId;
      }

      return new YetToUploadPhotoMessageItemBinding((ConstraintLayout) rootView, container,
          guidelineStart, imgDelete, imgThumb, loadingView, retryIcon, tvUploadFailureAck);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
