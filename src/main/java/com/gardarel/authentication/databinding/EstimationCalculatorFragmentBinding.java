/*
 * Declares the typed view fields and the presenter variable for the calculator layout, leaving the
 * binding logic to a subclass. The static inflate and bind methods name the layout and hand off to
 * the data-binding runtime, which creates the concrete class. The overloads without a component
 * argument use the library's default component. After inflating, callers set the presenter so the
 * subclass can bind its values to the views.
 */
package com.gardarel.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.authentication.R;
import com.gardarel.authentication.calculator.EstimationCalculatorPresenter;

public abstract class EstimationCalculatorFragmentBinding extends ViewDataBinding {
  /**
   * Views are public and final, captured once from the layout; only the length and width edit
   * texts are tied to presenter data, the rest are fixed references for the fragment.
   */
  public final ImageView btnClose;

  public final MaterialButton btnListSpace;

  public final MaterialCardView cardView;

  public final TextInputEditText etLength;

  public final TextInputEditText etWidth;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final TextView header;

  public final View imgMultiplier;

  public final TextSwitcher priceTextSwitcher;

  public final AppCompatAutoCompleteTextView storageType;

  public final TextInputLayout storageTypeSpinner;

  public final TextInputLayout tilLength;

  public final TextInputLayout tilWidth;

  public final TextView tvAYear;

  @Bindable
  protected EstimationCalculatorPresenter mPresenter;

  /**
   * The three leading arguments go to the base data-binding class; _localFieldCount tells it how
   * many observable fields the subclass will track.
   */
  protected EstimationCalculatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnListSpace, MaterialCardView cardView,
      TextInputEditText etLength, TextInputEditText etWidth, Guideline guidelineEnd,
      Guideline guidelineStart, TextView header, View imgMultiplier, TextSwitcher priceTextSwitcher,
      AppCompatAutoCompleteTextView storageType, TextInputLayout storageTypeSpinner,
      TextInputLayout tilLength, TextInputLayout tilWidth, TextView tvAYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnListSpace = btnListSpace;
    this.cardView = cardView;
    this.etLength = etLength;
    this.etWidth = etWidth;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.imgMultiplier = imgMultiplier;
    this.priceTextSwitcher = priceTextSwitcher;
    this.storageType = storageType;
    this.storageTypeSpinner = storageTypeSpinner;
    this.tilLength = tilLength;
    this.tilWidth = tilWidth;
    this.tvAYear = tvAYear;
  }

  /**
   * The subclass must store the presenter and schedule a rebind so the views pick up its values.
   */
  public abstract void setPresenter(EstimationCalculatorPresenter presenter);

  public EstimationCalculatorPresenter getPresenter() {
    return mPresenter;
  }

  public static EstimationCalculatorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates estimation_calculator_fragment and, when attachToRoot is true, attaches it to root;
   * the returned object is the concrete subclass created by the runtime.
   */
  @Deprecated
  public static EstimationCalculatorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<EstimationCalculatorFragmentBinding>inflateInternal(inflater, R.layout.estimation_calculator_fragment, root, attachToRoot, component);
  }

  public static EstimationCalculatorFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EstimationCalculatorFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<EstimationCalculatorFragmentBinding>inflateInternal(inflater, R.layout.estimation_calculator_fragment, null, false, component);
  }

  public static EstimationCalculatorFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; the cast assumes the view came from the calculator layout.
   */
  @Deprecated
  public static EstimationCalculatorFragmentBinding bind(View view,
      Object component) {
    return (EstimationCalculatorFragmentBinding)bind(component, view, R.layout.estimation_calculator_fragment);
  }
}
