/*
 * Abstract data-binding base for the estimation form. It stores seven view references and the
 * EstimationCalculatorViewModel that ItemFormBinding reads on each pass and writes back to from
 * its text listeners.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

import app.listing.di.EstimationCalculatorViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Null until setViewModel() assigns it; ItemFormBinding's reads and inverse listeners check
     * for null before use.
     */
    public EstimationCalculatorViewModel mViewModel;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final TextSwitcher priceSwitcher;
    public final AppCompatAutoCompleteTextView storageTypeInput;
    public final TextInputLayout storageTypeLayout;
    public final MaterialButton submitButton;

    public abstract void setViewModel(EstimationCalculatorViewModel viewModel);

    /**
     * nameInput and phoneInput are both TextInputEditText, so their positions as the third and
     * fourth view arguments must not be swapped.
     */
    public ProfileFormBinding(Object obj, View view, ImageView imageView, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextSwitcher textSwitcher, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputLayout textInputLayout) {
        // The 2 matches the slot numbers 0 and 1 that ItemFormBinding.onFieldChange() accepts.
        super(obj, view, 2);
        this.imageView = imageView;
        this.submitButton = materialButton;
        this.nameInput = textInputEditText;
        this.phoneInput = textInputEditText2;
        this.priceSwitcher = textSwitcher;
        this.storageTypeInput = appCompatAutoCompleteTextView;
        this.storageTypeLayout = textInputLayout;
    }
}
