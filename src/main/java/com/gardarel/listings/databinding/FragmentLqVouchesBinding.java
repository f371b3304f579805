/*
 * Binds the fragment_lq_vouches layout: an avatar and bullet icon, two buttons, a title, a bullet
 * description and three text views. inflate creates the tree from the layout and bind resolves all
 * nine children by id. The object is built only once every lookup has succeeded, so callers can
 * use each field directly. A single missing child makes bind throw a NullPointerException that
 * names that child's id.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class FragmentLqVouchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final MaterialButton btnAskFriends;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final ImageView bulletIconIv;

  @NonNull
  public final MaterialTextView bulletInfoDescriptionTv;

  @NonNull
  public final TextView commentsTv;

  @NonNull
  public final TextView exampleLabelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentLqVouchesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull MaterialButton btnAskFriends, @NonNull MaterialButton btnSkip,
      @NonNull ImageView bulletIconIv, @NonNull MaterialTextView bulletInfoDescriptionTv,
      @NonNull TextView commentsTv, @NonNull TextView exampleLabelTv, @NonNull TextView nameTv,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.btnAskFriends = btnAskFriends;
    this.btnSkip = btnSkip;
    this.bulletIconIv = bulletIconIv;
    this.bulletInfoDescriptionTv = bulletInfoDescriptionTv;
    this.commentsTv = commentsTv;
    this.exampleLabelTv = exampleLabelTv;
    this.nameTv = nameTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLqVouchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqVouchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params that fit parent. The root
    // is added just below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lq_vouches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqVouchesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookups run in the order the fields are declared. If btnSkip is absent, for example,
    // avatarIv and btnAskFriends have already been found but are dropped, and id still holds
    // R.id.btnSkip when control leaves the block.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.btnAskFriends;
      MaterialButton btnAskFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnAskFriends == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.bulletIconIv;
      ImageView bulletIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bulletIconIv == null) {
        break missingId;
      }

      id = R.id.bulletInfoDescriptionTv;
      // The result is assigned straight to the declared type, so a view with this id that is not a
      // MaterialTextView fails with ClassCastException here rather than returning null. The same
      // holds for each typed lookup in this block.
      MaterialTextView bulletInfoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bulletInfoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.commentsTv;
      TextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.exampleLabelTv;
      TextView exampleLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleLabelTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the children, the root is not searched for; it is cast directly. The cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentLqVouchesBinding((ConstraintLayout) rootView, avatarIv, btnAskFriends,
          btnSkip, bulletIconIv, bulletInfoDescriptionTv, commentsTv, exampleLabelTv, nameTv,
          tvTitle);
    }
    // The message shows the resource's full name, for example one ending in id/btnSkip, which
    // identifies the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
