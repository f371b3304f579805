/*
 * Binds the fragment_sq_vehicle_exposure layout to typed fields for its root ConstraintLayout and
 * fourteen child views. Each of the two inflate overloads inflates the layout and passes the root
 * to bind. bind looks up each required child in a set order and builds the binding only when all
 * of them exist. Otherwise it throws, naming the first absent ID. The fields are final, so one
 * binding always refers to the same view tree.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.search.R;

public final class FragmentSqVehicleExposureBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; this is the view to attach to a container or return from
   * a fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout indoorContainer;

  @NonNull
  public final ShapeableImageView indoorImage;

  @NonNull
  public final TextView indoorResults;

  @NonNull
  public final TextView indoorTitle;

  @NonNull
  public final AppCompatImageView outdoorChevron;

  @NonNull
  public final ConstraintLayout outdoorContainer;

  @NonNull
  public final ShapeableImageView outdoorImage;

  @NonNull
  public final TextView outdoorResults;

  @NonNull
  public final TextView outdoorTitle;

  /**
   * Typed as a plain Button, so the view with ID skip in this layout must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button skip;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar vehicleExposureToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentSqVehicleExposureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronRight, @NonNull View divider,
      @NonNull ConstraintLayout indoorContainer, @NonNull ShapeableImageView indoorImage,
      @NonNull TextView indoorResults, @NonNull TextView indoorTitle,
      @NonNull AppCompatImageView outdoorChevron, @NonNull ConstraintLayout outdoorContainer,
      @NonNull ShapeableImageView outdoorImage, @NonNull TextView outdoorResults,
      @NonNull TextView outdoorTitle, @NonNull Button skip, @NonNull TextView title,
      @NonNull Toolbar vehicleExposureToolbar) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.divider = divider;
    this.indoorContainer = indoorContainer;
    this.indoorImage = indoorImage;
    this.indoorResults = indoorResults;
    this.indoorTitle = indoorTitle;
    this.outdoorChevron = outdoorChevron;
    this.outdoorContainer = outdoorContainer;
    this.outdoorImage = outdoorImage;
    this.outdoorResults = outdoorResults;
    this.outdoorTitle = outdoorTitle;
    this.skip = skip;
    this.title = title;
    this.vehicleExposureToolbar = vehicleExposureToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's layout_ attributes get no parent
   * to apply to.
   */
  @NonNull
  public static FragmentSqVehicleExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static FragmentSqVehicleExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because attachToRoot is false; with true, inflate would return
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_sq_vehicle_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which ID is reported when several are missing; the
   * first failure wins.
   */
  @NonNull
  public static FragmentSqVehicleExposureBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // If indoorResults is the fifth lookup and is absent, id equals R.id.indoorResults, and the
    // nine later lookups are skipped.
    missingId: {
      id = R.id.chevronRight;
      AppCompatImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indoorContainer;
      ConstraintLayout indoorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indoorContainer == null) {
        break missingId;
      }

      id = R.id.indoorImage;
      ShapeableImageView indoorImage = ViewBindings.findChildViewById(rootView, id);
      if (indoorImage == null) {
        break missingId;
      }

      id = R.id.indoorResults;
      TextView indoorResults = ViewBindings.findChildViewById(rootView, id);
      if (indoorResults == null) {
        break missingId;
      }

      id = R.id.indoorTitle;
      TextView indoorTitle = ViewBindings.findChildViewById(rootView, id);
      if (indoorTitle == null) {
        break missingId;
      }

      id = R.id.outdoorChevron;
      AppCompatImageView outdoorChevron = ViewBindings.findChildViewById(rootView, id);
      if (outdoorChevron == null) {
        break missingId;
      }

      id = R.id.outdoorContainer;
      ConstraintLayout outdoorContainer = ViewBindings.findChildViewById(rootView, id);
      if (outdoorContainer == null) {
        break missingId;
      }

      id = R.id.outdoorImage;
      ShapeableImageView outdoorImage = ViewBindings.findChildViewById(rootView, id);
      if (outdoorImage == null) {
        break missingId;
      }

      id = R.id.outdoorResults;
      TextView outdoorResults = ViewBindings.findChildViewById(rootView, id);
      if (outdoorResults == null) {
        break missingId;
      }

      id = R.id.outdoorTitle;
      TextView outdoorTitle = ViewBindings.findChildViewById(rootView, id);
      if (outdoorTitle == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleExposureToolbar;
      Toolbar vehicleExposureToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleExposureToolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; rootView is cast, so a layout whose top
      // element is not a ConstraintLayout fails here.
      return new FragmentSqVehicleExposureBinding((ConstraintLayout) rootView, chevronRight, divider,
          indoorContainer, indoorImage, indoorResults, indoorTitle, outdoorChevron, outdoorContainer,
          outdoorImage, outdoorResults, outdoorTitle, skip, title, vehicleExposureToolbar);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
