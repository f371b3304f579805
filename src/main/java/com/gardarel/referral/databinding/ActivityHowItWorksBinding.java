/*
 * Binds the views of the how it works screen layout to typed fields. inflate builds the layout
 * from the activity_how_it_works resource and passes the root to bind. bind looks up eleven
 * required child views by ID and wraps them with the root in a new instance only if all are
 * present. The instance holds the references and exposes the ScrollView root through getRoot, so
 * callers reach views without further lookups.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.referral.R;

public final class ActivityHowItWorksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView followAlongBody;

  @NonNull
  public final TextView followAlongHeader;

  @NonNull
  public final ImageView followAlongImage;

  @NonNull
  public final TextView getPaidBody;

  @NonNull
  public final TextView getPaidHeader;

  @NonNull
  public final ImageView getPaidImage;

  @NonNull
  public final MaterialButton rulesAndConditionsButton;

  @NonNull
  public final TextView shareYourLinkBody;

  @NonNull
  public final TextView shareYourLinkHeader;

  @NonNull
  public final ImageView shareYourLinkImage;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ActivityHowItWorksBinding(@NonNull ScrollView rootView, @NonNull TextView followAlongBody,
      @NonNull TextView followAlongHeader, @NonNull ImageView followAlongImage,
      @NonNull TextView getPaidBody, @NonNull TextView getPaidHeader,
      @NonNull ImageView getPaidImage, @NonNull MaterialButton rulesAndConditionsButton,
      @NonNull TextView shareYourLinkBody, @NonNull TextView shareYourLinkHeader,
      @NonNull ImageView shareYourLinkImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.followAlongBody = followAlongBody;
    this.followAlongHeader = followAlongHeader;
    this.followAlongImage = followAlongImage;
    this.getPaidBody = getPaidBody;
    this.getPaidHeader = getPaidHeader;
    this.getPaidImage = getPaidImage;
    this.rulesAndConditionsButton = rulesAndConditionsButton;
    this.shareYourLinkBody = shareYourLinkBody;
    this.shareYourLinkHeader = shareYourLinkHeader;
    this.shareYourLinkImage = shareYourLinkImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, letting the parent supply layout params, then
    // attaches by hand, so the returned root is the layout's own view rather than the parent. If
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the ID that was not found. Lookups run in a fixed order and stop at the first
    // missing view.
    missingId: {
      id = R.id.follow_along_body;
      TextView followAlongBody = ViewBindings.findChildViewById(rootView, id);
      if (followAlongBody == null) {
        break missingId;
      }

      id = R.id.follow_along_header;
      TextView followAlongHeader = ViewBindings.findChildViewById(rootView, id);
      if (followAlongHeader == null) {
        break missingId;
      }

      id = R.id.follow_along_image;
      ImageView followAlongImage = ViewBindings.findChildViewById(rootView, id);
      if (followAlongImage == null) {
        break missingId;
      }

      id = R.id.get_paid_body;
      TextView getPaidBody = ViewBindings.findChildViewById(rootView, id);
      if (getPaidBody == null) {
        break missingId;
      }

      id = R.id.get_paid_header;
      TextView getPaidHeader = ViewBindings.findChildViewById(rootView, id);
      if (getPaidHeader == null) {
        break missingId;
      }

      id = R.id.get_paid_image;
      ImageView getPaidImage = ViewBindings.findChildViewById(rootView, id);
      if (getPaidImage == null) {
        break missingId;
      }

      id = R.id.rules_and_conditions_button;
      MaterialButton rulesAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.share_your_link_body;
      TextView shareYourLinkBody = ViewBindings.findChildViewById(rootView, id);
      if (shareYourLinkBody == null) {
        break missingId;
      }

      id = R.id.share_your_link_header;
      TextView shareYourLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareYourLinkHeader == null) {
        break missingId;
      }

      id = R.id.share_your_link_image;
      ImageView shareYourLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (shareYourLinkImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root of any type other than ScrollView
      // raises ClassCastException here rather than the missing view error.
      return new ActivityHowItWorksBinding((ScrollView) rootView, followAlongBody,
          followAlongHeader, followAlongImage, getPaidBody, getPaidHeader, getPaidImage,
          rulesAndConditionsButton, shareYourLinkBody, shareYourLinkHeader, shareYourLinkImage,
          title);
    }
    // id names the first missing view. For example, if follow_along_body and follow_along_header
    // are found but follow_along_image is not, the block exits with id set to
    // R.id.follow_along_image, and the message ends with that resource's name in the
    // package:id/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
