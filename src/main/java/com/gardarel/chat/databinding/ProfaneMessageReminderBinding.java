/*
 * Gives typed access to the profane_message_reminder layout: a background view, an ImageView, two
 * TextViews and the ConstraintLayout root, which doubles as profanityAlertCard. inflate creates
 * the tree, and bind resolves the four children by id in a fixed order. bind throws with the
 * resource name of the first child that is absent.
 */
package com.gardarel.chat.databinding;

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

import com.gardarel.chat.R;

public final class ProfaneMessageReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView exclamationIv;

  /**
   * The root itself, held under a second name. bind assigns it by casting rather than by lookup,
   * so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout profanityAlertCard;

  @NonNull
  public final TextView profanityReminderBodyTv;

  @NonNull
  public final TextView profanityTitleTv;

  private ProfaneMessageReminderBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView exclamationIv, @NonNull ConstraintLayout profanityAlertCard,
      @NonNull TextView profanityReminderBodyTv, @NonNull TextView profanityTitleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.exclamationIv = exclamationIv;
    this.profanityAlertCard = profanityAlertCard;
    this.profanityReminderBodyTv = profanityReminderBodyTv;
    this.profanityTitleTv = profanityTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfaneMessageReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfaneMessageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, which needs a non-null parent, is left to the next step.
    View root = inflater.inflate(R.layout.profane_message_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfaneMessageReminderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id naming that view. For example, a layout
    // lacking only the title text ends with id set to R.id.profanityTitleTv.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.exclamationIv;
      ImageView exclamationIv = ViewBindings.findChildViewById(rootView, id);
      if (exclamationIv == null) {
        break missingId;
      }

      // Sits between lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException after the first two children were found.
      ConstraintLayout profanityAlertCard = (ConstraintLayout) rootView;

      id = R.id.profanityReminderBodyTv;
      TextView profanityReminderBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (profanityReminderBodyTv == null) {
        break missingId;
      }

      id = R.id.profanityTitleTv;
      TextView profanityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profanityTitleTv == null) {
        break missingId;
      }

      return new ProfaneMessageReminderBinding((ConstraintLayout) rootView, bgView, exclamationIv,
          profanityAlertCard, profanityReminderBodyTv, profanityTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
