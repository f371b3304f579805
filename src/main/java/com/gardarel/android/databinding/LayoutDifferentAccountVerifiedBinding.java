/*
 * Binds the layout_different_account_verified layout, exposing two AvatarView slots, two buttons
 * and five text views as final fields of one holder. The inflate overloads create the view tree
 * and pass its root to bind, which resolves all nine children by id in a fixed order. A holder is
 * built only when every lookup succeeds; the first missing view stops the search and becomes the
 * reported id, so the holder never has a null field.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.android.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LayoutDifferentAccountVerifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarViewLoggedInUser;

  @NonNull
  public final AvatarView avatarViewVerifiedUser;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSwitchAccount;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvLoggedInName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvVerified;

  @NonNull
  public final TextView tvVerifiedName;

  /**
   * Private, so bind is the only way to get an instance and every field has passed a lookup first.
   */
  private LayoutDifferentAccountVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarViewLoggedInUser, @NonNull AvatarView avatarViewVerifiedUser,
      @NonNull Button btnContinue, @NonNull Button btnSwitchAccount, @NonNull TextView tvBody,
      @NonNull TextView tvLoggedInName, @NonNull TextView tvTitle,
      @NonNull MaterialTextView tvVerified, @NonNull TextView tvVerifiedName) {
    this.rootView = rootView;
    this.avatarViewLoggedInUser = avatarViewLoggedInUser;
    this.avatarViewVerifiedUser = avatarViewVerifiedUser;
    this.btnContinue = btnContinue;
    this.btnSwitchAccount = btnSwitchAccount;
    this.tvBody = tvBody;
    this.tvLoggedInName = tvLoggedInName;
    this.tvTitle = tvTitle;
    this.tvVerified = tvVerified;
    this.tvVerifiedName = tvVerifiedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDifferentAccountVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDifferentAccountVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the same way, but the method always
    // goes on with the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_different_account_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDifferentAccountVerifiedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is rewritten before each lookup, so on a break it holds the id that failed;
    // for example, if both tvBody and tvTitle are absent, tvBody is checked first and is the one
    // named.
    missingId: {
      id = R.id.avatarViewLoggedInUser;
      AvatarView avatarViewLoggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewLoggedInUser == null) {
        break missingId;
      }

      id = R.id.avatarViewVerifiedUser;
      AvatarView avatarViewVerifiedUser = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewVerifiedUser == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSwitchAccount;
      Button btnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvLoggedInName;
      TextView tvLoggedInName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedInName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other text fields this one is typed MaterialTextView, so the layout must
      // declare that widget here; a plain TextView under this id fails the cast.
      id = R.id.tvVerified;
      MaterialTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tvVerifiedName;
      TextView tvVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedName == null) {
        break missingId;
      }

      // All nine lookups passed; the root is cast to ConstraintLayout, which the layout's root
      // element must be.
      return new LayoutDifferentAccountVerifiedBinding((ConstraintLayout) rootView,
          avatarViewLoggedInUser, avatarViewVerifiedUser, btnContinue, btnSwitchAccount, tvBody,
          tvLoggedInName, tvTitle, tvVerified, tvVerifiedName);
    }
    // Reached only through a break. The resource name, such as com.gardarel.android:id/tvTitle,
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
