/*
 * Gives typed access to an address-entry row under a ConstraintLayout root. The row holds four
 * TextInputEditText views, an AppCompatAutoCompleteTextView and five TextInputLayout views.
 * inflate builds the layout and passes its root to bind. bind resolves the ten ids one after
 * another, in the same order the fields are declared, and only then constructs the binding, so an
 * instance never holds a null view. Any missing id stops the lookups at that point with a
 * NullPointerException naming it.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.listings.R;

public final class LqAddressInputRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatAutoCompleteTextView rather than TextInputEditText, so it offers the
   * adapter-based suggestion methods of AutoCompleteTextView.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteStateTextView;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etStreet1;

  @NonNull
  public final TextInputEditText etStreet2;

  /**
   * The TextInputLayout views are fields separate from the edit texts. bind looks each one up by
   * its own id, so every one of the ten views needs its own id in the layout.
   */
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilStateDropdown;

  @NonNull
  public final TextInputLayout tilStreet1;

  @NonNull
  public final TextInputLayout tilStreet2;

  private LqAddressInputRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteStateTextView,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etPostalCode,
      @NonNull TextInputEditText etStreet1, @NonNull TextInputEditText etStreet2,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilPostalCode,
      @NonNull TextInputLayout tilStateDropdown, @NonNull TextInputLayout tilStreet1,
      @NonNull TextInputLayout tilStreet2) {
    this.rootView = rootView;
    this.autoCompleteStateTextView = autoCompleteStateTextView;
    this.etCity = etCity;
    this.etPostalCode = etPostalCode;
    this.etStreet1 = etStreet1;
    this.etStreet2 = etStreet2;
    this.tilCity = tilCity;
    this.tilPostalCode = tilPostalCode;
    this.tilStateDropdown = tilStateDropdown;
    this.tilStreet1 = tilStreet1;
    this.tilStreet2 = tilStreet2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqAddressInputRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqAddressInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only shapes the layout params. Attachment happens in the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lq_address_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqAddressInputRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the failing view. For
    // example, if etStreet2 and tilCity are both absent, the exception names etStreet2, because it
    // is tried fifth and tilCity sixth.
    missingId: {
      id = R.id.autoCompleteStateTextView;
      AppCompatAutoCompleteTextView autoCompleteStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteStateTextView == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.etStreet1;
      TextInputEditText etStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (etStreet1 == null) {
        break missingId;
      }

      id = R.id.etStreet2;
      TextInputEditText etStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (etStreet2 == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilPostalCode;
      TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }

      id = R.id.tilStateDropdown;
      TextInputLayout tilStateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tilStateDropdown == null) {
        break missingId;
      }

      id = R.id.tilStreet1;
      TextInputLayout tilStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet1 == null) {
        break missingId;
      }

      id = R.id.tilStreet2;
      TextInputLayout tilStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet2 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast of rootView is the last check and
      // throws ClassCastException if the root is some other kind of view.
      return new LqAddressInputRowBinding((ConstraintLayout) rootView, autoCompleteStateTextView,
          etCity, etPostalCode, etStreet1, etStreet2, tilCity, tilPostalCode, tilStateDropdown,
          tilStreet1, tilStreet2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as it is written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
