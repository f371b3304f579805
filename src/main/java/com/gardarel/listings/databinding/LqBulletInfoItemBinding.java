/*
 * Binds the lq_bullet_info_item layout, which exposes a call-to-action button, a bullet icon and
 * three text views (title, description, status) under a root ConstraintLayout. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the five children in a
 * fixed order and stops at the first one that is absent. Callers read the public final fields, and
 * getRoot returns the container to add to a parent.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * view instances it was created with.
 */
public final class LqBulletInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final ImageView bulletIcon;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  private LqBulletInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCta, @NonNull ImageView bulletIcon,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvStatus,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.bulletIcon = bulletIcon;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqBulletInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqBulletInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_bullet_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqBulletInfoItemBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break out of the labelled block it names the
    // lookup that returned null. If btnCta and tvTitle are both absent, only btnCta is reported.
    int id;
    missingId: {
      id = R.id.btnCta;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type, so a view with this ID but another class throws a ClassCastException rather
      // than returning null.
      MaterialButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.bulletIcon;
      ImageView bulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulletIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LqBulletInfoItemBinding((ConstraintLayout) rootView, btnCta, bulletIcon, tvDesc,
          tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
