/*
 * Holds the views of an avatar chip row so that callers reach them through fields; getRoot returns
 * the outer ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class AvatarChipBinding implements ViewBinding {
  @NonNull
  public final Chip chipView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Parameters run root, content container, title, avatar, chip, which differs from the field
   * order.
   */
  public AvatarChipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentContainer, @NonNull TextView titleView,
		  @NonNull AvatarView avatarView, @NonNull Chip chipView) {
	this.chipView = chipView;
	this.rootView = rootView;
	this.titleView = titleView;
	this.avatarView = avatarView;
	this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
	return rootView;
  }
}
