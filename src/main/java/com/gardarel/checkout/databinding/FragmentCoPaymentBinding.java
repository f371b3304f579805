/*
 * Binds the co-payment fragment layout, whose root is a ScrollView, to 28 typed fields. These
 * cover a card input widget, a pay button, a checkbox, two Group views, a loading view, and label
 * and amount TextView pairs for the fee and total rows. Either inflate overload builds the layout
 * and hands its root to bind. bind resolves each view by id in the order the fields are declared
 * and constructs the binding only when every one is present. All fields are final and set once, so
 * a binding stays tied to the one view tree it was built from; the first missing id aborts with a
 * NullPointerException that names it.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.checkout.R;
import com.gardarel.utils.ui.LoadingView;
import com.stripe.android.view.CardInputWidget;

public final class FragmentCoPaymentBinding implements ViewBinding {
  /**
   * ScrollView root returned by getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView btnHowPayoutsWork;

  /**
   * Card entry view from the Stripe Android library, bound like any other child view.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialButton confirmAndPayBtn;

  @NonNull
  public final CardView feeInfoCard;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class the layout uses for this
   * divider; fmTotalDivider below works the same way.
   */
  @NonNull
  public final View feesDivider;

  @NonNull
  public final View fmTotalDivider;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
   * Each of the two groups here can therefore show or hide a set of views in one call.
   */
  @NonNull
  public final Group fmdGroup;

  /**
   * Uses the same R.id constant as the loading view in the confirm-and-pay binding.
   * findChildViewById searches only under this root, so the two bindings never pick up each
   * other's view.
   */
  @NonNull
  public final LoadingView loadingViewProgressBar;

  @NonNull
  public final Group nonFmdGroup;

  @NonNull
  public final TextView paymentTitle;

  /**
   * A Space takes up room without drawing anything, and it is bound like the other views.
   */
  @NonNull
  public final Space spaceAfterFees;

  @NonNull
  public final TextView tvCancellationInfo;

  /**
   * Label and amount TextViews come in pairs that share a prefix. Each half is looked up
   * separately, so a layout missing only one half still fails the whole bind.
   */
  @NonNull
  public final TextView tvFMDAmount;

  @NonNull
  public final TextView tvFMDLabel;

  @NonNull
  public final TextView tvFMRegularTotalAmount;

  @NonNull
  public final TextView tvFMRegularTotalLabel;

  @NonNull
  public final TextView tvFMTotalAmount;

  @NonNull
  public final TextView tvFMTotalLabel;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvProtectionPlanFeeAmount;

  @NonNull
  public final TextView tvProtectionPlanFeeLabel;

  @NonNull
  public final TextView tvServiceFeeAmount;

  @NonNull
  public final TextView tvServiceFeeLabel;

  @NonNull
  public final TextView tvSubtotalAmount;

  @NonNull
  public final TextView tvSubtotalLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Arguments are assigned in the same order as the field declarations. Only bind calls this
   * constructor, after all 28 lookups have succeeded.
   */
  private FragmentCoPaymentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView btnHowPayoutsWork, @NonNull CardInputWidget cardInputWidget,
      @NonNull CheckBox checkbox, @NonNull MaterialButton confirmAndPayBtn,
      @NonNull CardView feeInfoCard, @NonNull View feesDivider, @NonNull View fmTotalDivider,
      @NonNull Group fmdGroup, @NonNull LoadingView loadingViewProgressBar,
      @NonNull Group nonFmdGroup, @NonNull TextView paymentTitle, @NonNull Space spaceAfterFees,
      @NonNull TextView tvCancellationInfo, @NonNull TextView tvFMDAmount,
      @NonNull TextView tvFMDLabel, @NonNull TextView tvFMRegularTotalAmount,
      @NonNull TextView tvFMRegularTotalLabel, @NonNull TextView tvFMTotalAmount,
      @NonNull TextView tvFMTotalLabel, @NonNull TextView tvFooter,
      @NonNull TextView tvProtectionPlanFeeAmount, @NonNull TextView tvProtectionPlanFeeLabel,
      @NonNull TextView tvServiceFeeAmount, @NonNull TextView tvServiceFeeLabel,
      @NonNull TextView tvSubtotalAmount, @NonNull TextView tvSubtotalLabel,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.btnHowPayoutsWork = btnHowPayoutsWork;
    this.cardInputWidget = cardInputWidget;
    this.checkbox = checkbox;
    this.confirmAndPayBtn = confirmAndPayBtn;
    this.feeInfoCard = feeInfoCard;
    this.feesDivider = feesDivider;
    this.fmTotalDivider = fmTotalDivider;
    this.fmdGroup = fmdGroup;
    this.loadingViewProgressBar = loadingViewProgressBar;
    this.nonFmdGroup = nonFmdGroup;
    this.paymentTitle = paymentTitle;
    this.spaceAfterFees = spaceAfterFees;
    this.tvCancellationInfo = tvCancellationInfo;
    this.tvFMDAmount = tvFMDAmount;
    this.tvFMDLabel = tvFMDLabel;
    this.tvFMRegularTotalAmount = tvFMRegularTotalAmount;
    this.tvFMRegularTotalLabel = tvFMRegularTotalLabel;
    this.tvFMTotalAmount = tvFMTotalAmount;
    this.tvFMTotalLabel = tvFMTotalLabel;
    this.tvFooter = tvFooter;
    this.tvProtectionPlanFeeAmount = tvProtectionPlanFeeAmount;
    this.tvProtectionPlanFeeLabel = tvProtectionPlanFeeLabel;
    this.tvServiceFeeAmount = tvServiceFeeAmount;
    this.tvServiceFeeLabel = tvServiceFeeLabel;
    this.tvSubtotalAmount = tvSubtotalAmount;
    this.tvSubtotalLabel = tvSubtotalLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built. Attaching is done by the
    // addView below, so that bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_co_payment, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order shown. If both checkbox and tvFooter are missing, only checkbox
      // is reported, because the block is left at the first failure.
      id = R.id.btnHowPayoutsWork;
      AppCompatImageView btnHowPayoutsWork = ViewBindings.findChildViewById(rootView, id);
      if (btnHowPayoutsWork == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirmAndPayBtn;
      MaterialButton confirmAndPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmAndPayBtn == null) {
        break missingId;
      }

      id = R.id.feeInfoCard;
      CardView feeInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (feeInfoCard == null) {
        break missingId;
      }

      id = R.id.feesDivider;
      // Because the variable type is View, this check only confirms that the id exists somewhere
      // under the root.
      View feesDivider = ViewBindings.findChildViewById(rootView, id);
      if (feesDivider == null) {
        break missingId;
      }

      id = R.id.fmTotalDivider;
      View fmTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (fmTotalDivider == null) {
        break missingId;
      }

      id = R.id.fmdGroup;
      // A Group is a View subclass, so it is found by id like any other child even though it draws
      // nothing itself.
      Group fmdGroup = ViewBindings.findChildViewById(rootView, id);
      if (fmdGroup == null) {
        break missingId;
      }

      id = R.id.loadingViewProgressBar;
      LoadingView loadingViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewProgressBar == null) {
        break missingId;
      }

      id = R.id.nonFmdGroup;
      Group nonFmdGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonFmdGroup == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.spaceAfterFees;
      // The cast to Space happens inside findChildViewById's generic return, so a view of another
      // class under this id would fail with a ClassCastException, not with the missing-view error.
      Space spaceAfterFees = ViewBindings.findChildViewById(rootView, id);
      if (spaceAfterFees == null) {
        break missingId;
      }

      id = R.id.tvCancellationInfo;
      TextView tvCancellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationInfo == null) {
        break missingId;
      }

      id = R.id.tvFMDAmount;
      TextView tvFMDAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFMDAmount == null) {
        break missingId;
      }

      id = R.id.tvFMDLabel;
      TextView tvFMDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFMDLabel == null) {
        break missingId;
      }

      id = R.id.tvFMRegularTotalAmount;
      TextView tvFMRegularTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFMRegularTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvFMRegularTotalLabel;
      TextView tvFMRegularTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFMRegularTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvFMTotalAmount;
      TextView tvFMTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFMTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvFMTotalLabel;
      TextView tvFMTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFMTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvProtectionPlanFeeAmount;
      TextView tvProtectionPlanFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionPlanFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvProtectionPlanFeeLabel;
      TextView tvProtectionPlanFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionPlanFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeAmount;
      TextView tvServiceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeLabel;
      TextView tvServiceFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtotalAmount;
      TextView tvSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.tvSubtotalLabel;
      TextView tvSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. The arguments must
      // keep the constructor's parameter order, because swapping two TextViews would still compile
      // and bind the wrong views to those fields.
      return new FragmentCoPaymentBinding((ScrollView) rootView, btnHowPayoutsWork, cardInputWidget,
          checkbox, confirmAndPayBtn, feeInfoCard, feesDivider, fmTotalDivider, fmdGroup,
          loadingViewProgressBar, nonFmdGroup, paymentTitle, spaceAfterFees, tvCancellationInfo,
          tvFMDAmount, tvFMDLabel, tvFMRegularTotalAmount, tvFMRegularTotalLabel, tvFMTotalAmount,
          tvFMTotalLabel, tvFooter, tvProtectionPlanFeeAmount, tvProtectionPlanFeeLabel,
          tvServiceFeeAmount, tvServiceFeeLabel, tvSubtotalAmount, tvSubtotalLabel, tvTotalAmount,
          tvTotalLabel);
    }
    // The message carries the full resource name, such as one ending in id/tvTotalLabel when only
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
