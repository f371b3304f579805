/*
 * Abstract holder for the five avatar-layout views, which the constructor stores in public final
 * fields for subclasses and callers to read.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.gardarel.utils.ui.avatar.AvatarView;

public abstract class AvatarBindingBase extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  @NonNull
  public final ComposeView badgeComposeView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView fullNameView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Views are stored exactly as passed, in the order avatar, progress bar, badge, email, full
   * name.
   */
  public AvatarBindingBase(Object _bindingComponent, View _root, AvatarView avatarView,
                           ProgressBar progressBar, ComposeView badgeComposeView,
                           TextView emailView, TextView fullNameView) {
    // The third argument is the number of observed local fields, and zero means this binding
    // registers no observables.
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.badgeComposeView = badgeComposeView;
    this.emailView = emailView;
    this.fullNameView = fullNameView;
  }
}
