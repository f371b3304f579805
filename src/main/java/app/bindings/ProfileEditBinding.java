/*
 * Abstract data-binding base for a sign-up style form. It stores nineteen view references passed
 * to its constructor plus a CreateAccountViewModel field, and leaves setViewModel() to a subclass.
 * ViewDataBinding receives 8 as its observer slot count, so a subclass's slot numbers must run
 * from 0 to 7.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import signup.CreateAccountViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.utils.ui.LoadingView;

public abstract class ProfileEditBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public CreateAccountViewModel viewModel;
    public final MaterialCheckBox agreeCheckBox;
    public final MaterialButton continueButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final Group groupInputs;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public final RecyclerView listView;
    public final LoadingView loadingView;
    public final ConstraintLayout rootLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    public abstract void setViewModel(CreateAccountViewModel signUpViewModel);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Positional parameters repeat types: five TextInputEditText, five TextInputLayout and two
     * MaterialTextView. A swapped argument still compiles and binds the wrong view. The order also
     * differs from the field order; for example, listView comes after codeLayout.
     */
    public ProfileEditBinding(Object component, View root, MaterialCheckBox agreeCheckBox, ConstraintLayout rootLayout, MaterialButton continueButton, TextInputEditText nameInput, TextInputLayout nameLayout, TextInputEditText emailInput, TextInputLayout emailLayout, Group groupInputs, TextInputEditText passwordInput, TextInputLayout passwordLayout, LoadingView loadingView, TextInputEditText phoneInput, TextInputLayout phoneLayout, TextInputEditText codeInput, TextInputLayout codeLayout, RecyclerView listView, MaterialToolbar toolbar, MaterialTextView titleText, MaterialTextView subtitleText) {
        // 8 sizes ViewDataBinding's table of observer slots.
        super(component, root, 8);
        this.agreeCheckBox = agreeCheckBox;
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.listView = listView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.groupInputs = groupInputs;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
    }
}
