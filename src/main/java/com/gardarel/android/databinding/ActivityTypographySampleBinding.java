/*
 * Binds the activity_typography_sample layout to typed references. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up twelve TextViews by id beneath a
 * ScrollView root and stores them with the root in final fields. Callers either inflate a fresh
 * tree or pass an already inflated one to bind, and in both paths every field is set once in the
 * private constructor and never reassigned. A tree lacking any of the twelve ids produces a
 * NullPointerException naming the first missing id, never a partly filled binding.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.android.R;

/**
 * Holds a ScrollView root and twelve TextViews from one inflated layout; instances come only from
 * bind, since the constructor is private.
 */
public final class ActivityTypographySampleBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it with its ScrollView type rather than
   * as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The TextView fields are public and final, so callers read them directly; each is non-null once
   * bind has returned.
   */
  @NonNull
  public final TextView body1Programmatically;

  @NonNull
  public final TextView body2Programmatically;

  @NonNull
  public final TextView body3Programmatically;

  @NonNull
  public final TextView body4Programmatically;

  @NonNull
  public final TextView h2Programmatically;

  @NonNull
  public final TextView h3Programmatically;

  @NonNull
  public final TextView microProgrammatically;

  @NonNull
  public final TextView subhead1Programmatically;

  @NonNull
  public final TextView subhead2Programmatically;

  @NonNull
  public final TextView subhead3Programmatically;

  @NonNull
  public final TextView subhead4Programmatically;

  @NonNull
  public final TextView tinyProgrammatically;

  /**
   * Only stores references; all lookup and checking happen in bind before this runs.
   */
  private ActivityTypographySampleBinding(@NonNull ScrollView rootView,
      @NonNull TextView body1Programmatically, @NonNull TextView body2Programmatically,
      @NonNull TextView body3Programmatically, @NonNull TextView body4Programmatically,
      @NonNull TextView h2Programmatically, @NonNull TextView h3Programmatically,
      @NonNull TextView microProgrammatically, @NonNull TextView subhead1Programmatically,
      @NonNull TextView subhead2Programmatically, @NonNull TextView subhead3Programmatically,
      @NonNull TextView subhead4Programmatically, @NonNull TextView tinyProgrammatically) {
    this.rootView = rootView;
    this.body1Programmatically = body1Programmatically;
    this.body2Programmatically = body2Programmatically;
    this.body3Programmatically = body3Programmatically;
    this.body4Programmatically = body4Programmatically;
    this.h2Programmatically = h2Programmatically;
    this.h3Programmatically = h3Programmatically;
    this.microProgrammatically = microProgrammatically;
    this.subhead1Programmatically = subhead1Programmatically;
    this.subhead2Programmatically = subhead2Programmatically;
    this.subhead3Programmatically = subhead3Programmatically;
    this.subhead4Programmatically = subhead4Programmatically;
    this.tinyProgrammatically = tinyProgrammatically;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityTypographySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypographySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from the
    // layout's layout_ attributes. Attaching is done separately below so that inflate returns the
    // layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_typography_sample, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypographySampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the failing view's id.
    // Lookups run in field order: if body1Programmatically is found but body2Programmatically is
    // not, the exception names body2Programmatically and the remaining ten are never searched.
    missingId: {
      id = R.id.body1Programmatically;
      // findChildViewById returns null when no view under rootView carries the id, which is the
      // case each null check catches.
      TextView body1Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (body1Programmatically == null) {
        break missingId;
      }

      id = R.id.body2Programmatically;
      TextView body2Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (body2Programmatically == null) {
        break missingId;
      }

      id = R.id.body3Programmatically;
      TextView body3Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (body3Programmatically == null) {
        break missingId;
      }

      id = R.id.body4Programmatically;
      TextView body4Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (body4Programmatically == null) {
        break missingId;
      }

      id = R.id.h2Programmatically;
      TextView h2Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (h2Programmatically == null) {
        break missingId;
      }

      id = R.id.h3Programmatically;
      TextView h3Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (h3Programmatically == null) {
        break missingId;
      }

      id = R.id.microProgrammatically;
      TextView microProgrammatically = ViewBindings.findChildViewById(rootView, id);
      if (microProgrammatically == null) {
        break missingId;
      }

      id = R.id.subhead1Programmatically;
      TextView subhead1Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (subhead1Programmatically == null) {
        break missingId;
      }

      id = R.id.subhead2Programmatically;
      TextView subhead2Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (subhead2Programmatically == null) {
        break missingId;
      }

      id = R.id.subhead3Programmatically;
      TextView subhead3Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (subhead3Programmatically == null) {
        break missingId;
      }

      id = R.id.subhead4Programmatically;
      TextView subhead4Programmatically = ViewBindings.findChildViewById(rootView, id);
      if (subhead4Programmatically == null) {
        break missingId;
      }

      id = R.id.tinyProgrammatically;
      TextView tinyProgrammatically = ViewBindings.findChildViewById(rootView, id);
      if (tinyProgrammatically == null) {
        break missingId;
      }

      // The cast is reached only after all twelve lookups succeed; a root that is not a ScrollView
      // fails here with ClassCastException.
      return new ActivityTypographySampleBinding((ScrollView) rootView, body1Programmatically,
          body2Programmatically, body3Programmatically, body4Programmatically,
          h2Programmatically, h3Programmatically, microProgrammatically,
          subhead1Programmatically, subhead2Programmatically, subhead3Programmatically,
          subhead4Programmatically, tinyProgrammatically);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name such as
    // "com.gardarel.android:id/h2Programmatically".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind, and of inflate, which returns bind's
    // result, never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
