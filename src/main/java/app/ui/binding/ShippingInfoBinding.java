/*
 * Holds the views of an address form: a country layout plus seven StripeEditText fields and seven
 * TextInputLayouts, all passed in by the caller. root is declared as View, but the constructor
 * accepts only a ShippingInfoWidget, so getRoot always returns that widget.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.ShippingInfoWidget;
import com.stripe.android.view.StripeEditText;

public final class ShippingInfoBinding implements ViewBinding {
    /**
     * Typed as View, so callers that need ShippingInfoWidget methods must cast it back.
     */
    public final View root;

    /**
     * No edit-text field is held for the country entry; only its layout is stored.
     */
    public final CountryTextInputLayout countryLayout;

    /**
     * Each of the seven edit fields matches by name one of the seven layout fields below, such as
     * nameField and nameLayout.
     */
    public final StripeEditText nameField;

    public final StripeEditText addressLine1Field;

    public final StripeEditText addressLine2Field;

    public final StripeEditText cityField;

    public final StripeEditText postalCodeField;

    public final StripeEditText stateField;

    public final StripeEditText phoneField;

    /**
     * Layouts are kept apart from their fields, so state set on a layout and text read from a
     * field go through different references.
     */
    public final TextInputLayout nameLayout;

    public final TextInputLayout addressLine1Layout;

    public final TextInputLayout addressLine2Layout;

    public final TextInputLayout cityLayout;

    public final TextInputLayout postalCodeLayout;

    public final TextInputLayout stateLayout;

    public final TextInputLayout phoneLayout;

    /**
     * Arguments are positional and many share a type, so swapping two StripeEditText or two
     * TextInputLayout arguments still compiles but binds the wrong views; the order is country
     * layout, seven fields, then seven layouts.
     */
    public ShippingInfoBinding(ShippingInfoWidget root,
                                CountryTextInputLayout countryLayout,
                                StripeEditText nameField,
                                StripeEditText addressLine1Field,
                                StripeEditText addressLine2Field,
                                StripeEditText cityField,
                                StripeEditText postalCodeField,
                                StripeEditText stateField,
                                StripeEditText phoneField,
                                TextInputLayout nameLayout,
                                TextInputLayout addressLine1Layout,
                                TextInputLayout addressLine2Layout,
                                TextInputLayout cityLayout,
                                TextInputLayout postalCodeLayout,
                                TextInputLayout stateLayout,
                                TextInputLayout phoneLayout) {
        this.root = root;
        this.countryLayout = countryLayout;
        this.nameField = nameField;
        this.addressLine1Field = addressLine1Field;
        this.addressLine2Field = addressLine2Field;
        this.cityField = cityField;
        this.postalCodeField = postalCodeField;
        this.stateField = stateField;
        this.phoneField = phoneField;
        this.nameLayout = nameLayout;
        this.addressLine1Layout = addressLine1Layout;
        this.addressLine2Layout = addressLine2Layout;
        this.cityLayout = cityLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.stateLayout = stateLayout;
        this.phoneLayout = phoneLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
