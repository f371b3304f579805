/*
 * Binds the chat safety banner layout, exposing its lock icon and title views. The inflate
 * overloads inflate the layout and call bind. bind checks lock, then title, and throws a
 * NullPointerException naming the first absent id.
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

@SuppressWarnings("unchecked")
public final class LayoutChatSafetyBannerBinding implements ViewBinding {
  /**
   * The banner root; bind casts its input to ConstraintLayout after both lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView title;

  private LayoutChatSafetyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lock,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.lock = lock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatSafetyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached banner whose root gets no parent-derived layout params; the caller
    // attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSafetyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the banner itself; attaching happens on the next line, so
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_chat_safety_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSafetyBannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutChatSafetyBannerBinding((ConstraintLayout) rootView, lock, title);
    }
    // If title is missing, id still holds R.id.title from the second lookup, and the message ends
    // in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
