/*
 * Holds typed references to the ten child views of the hd_unread_message_entry layout, one row
 * built on a ConstraintLayout root. The children are an AvatarView, five text views
 * (conversationName, date, lastMessage, reservationStatus, storageDimenType), two images, a
 * Barrier and a Group. inflate creates the layout and hands it to bind, and bind may also be
 * called on a view that was already inflated. Every child is required: bind returns a binding only
 * when all ten lookups succeed, and otherwise it throws.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.android.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class HdUnreadMessageEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * A ConstraintLayout helper, bound and required like the other views, so removing the barrier2
   * ID from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView reservationStatus;

  /**
   * A ConstraintLayout Group; setting its visibility also sets it on the views it references in
   * the layout XML.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView storageDimenType;

  @NonNull
  public final ImageView unreadBubble;

  private HdUnreadMessageEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull Barrier barrier2,
      @NonNull TextView conversationName, @NonNull TextView date, @NonNull TextView lastMessage,
      @NonNull TextView reservationStatus, @NonNull Group statusGroup,
      @NonNull ImageView statusImage, @NonNull TextView storageDimenType,
      @NonNull ImageView unreadBubble) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.barrier2 = barrier2;
    this.conversationName = conversationName;
    this.date = date;
    this.lastMessage = lastMessage;
    this.reservationStatus = reservationStatus;
    this.statusGroup = statusGroup;
    this.statusImage = statusImage;
    this.storageDimenType = storageDimenType;
    this.unreadBubble = unreadBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdUnreadMessageEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdUnreadMessageEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hd_unread_message_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdUnreadMessageEntryBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path after the labelled block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID, which is what each null check below relies on.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.conversationName;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.reservationStatus;
      TextView reservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservationStatus == null) {
        break missingId;
      }

      id = R.id.statusGroup;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.storageDimenType;
      TextView storageDimenType = ViewBindings.findChildViewById(rootView, id);
      if (storageDimenType == null) {
        break missingId;
      }

      id = R.id.unreadBubble;
      ImageView unreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (unreadBubble == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all ten lookups, so a missing child is reported by
      // name before a wrong root type could raise ClassCastException.
      return new HdUnreadMessageEntryBinding((ConstraintLayout) rootView, avatarView, barrier2,
          conversationName, date, lastMessage, reservationStatus, statusGroup, statusImage,
          storageDimenType, unreadBubble);
    }
    // Example: if the first nine views exist but unreadBubble does not, id is R.id.unreadBubble at
    // the break and the message names that resource. A missing avatarView would instead stop at
    // the very first check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
