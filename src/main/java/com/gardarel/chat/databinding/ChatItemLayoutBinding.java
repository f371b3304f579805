/*
 * Holds typed references to the ten ID'd children of the chat_item_layout view tree, whose root is
 * a ConstraintLayout. inflate builds the tree and hands it to bind. bind looks up each child by ID
 * in field order and builds the binding only when every one is found, otherwise it throws naming
 * the first missing ID. The fields are final and set once in the private constructor, so a binding
 * stays tied to the view tree it was built from.
 */
package com.gardarel.chat.databinding;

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

import com.gardarel.chat.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class ChatItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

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

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView storageDimenType;

  @NonNull
  public final ImageView unreadBubble;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and each argument
   * is non-null.
   */
  private ChatItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull Barrier barrier2, @NonNull TextView conversationName, @NonNull TextView date,
      @NonNull TextView lastMessage, @NonNull TextView reservationStatus,
      @NonNull Group statusGroup, @NonNull ImageView statusImage,
      @NonNull TextView storageDimenType, @NonNull ImageView unreadBubble) {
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
  public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.chat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView with ViewBindings.findChildViewById. On the first one
   * missing, it leaves the labeled block with id still holding that child's ID.
   */
  @NonNull
  public static ChatItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every missing-view check shares this one exit. Falling out of the block always means a
    // lookup failed, since the only normal way out is the return inside.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById casts to the declared type, so a view with this ID of another class
      // fails here with ClassCastException.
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

      // Reached only when all ten lookups returned non-null. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ChatItemLayoutBinding((ConstraintLayout) rootView, avatarView, barrier2,
          conversationName, date, lastMessage, reservationStatus, statusGroup, statusImage,
          storageDimenType, unreadBubble);
    }
    // id holds the first child not found. For example, if only date is absent, avatarView,
    // barrier2 and conversationName are found, id stops at R.id.date, and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
