/*
 * Declares the views of a profile editing screen: an avatar with its container and progress bar, a
 * save button with its own progress bar, five text inputs, two TextInputLayouts that carry errors
 * and a status text. It also holds two variables, a stateModel of type EditPublicProfileFragment
 * and a ProfileEditViewModel, whose setters a subclass supplies. The constructor passes nine to
 * ViewDataBinding as the count of observable data slots; ProfileEditBindingImpl fills slots 0 to 8
 * with the view model's LiveData.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.utils.ui.avatar.AvatarView;

import app.profile2.EditPublicProfileFragment;
import app.profile2.ProfileEditViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBinding extends ViewDataBinding {
   public final AvatarView avatarView;

   public final RelativeLayout avatarContainer;

   public final MaterialButton saveButton;

   public final TextInputEditText nameInput;

   public final TextInputEditText bioInput;

   public final TextInputEditText schoolInput;

   public final TextInputEditText jobTitleInput;

   public final TextInputEditText emailInput;

   public final ProgressBar avatarProgress;

   public final ProgressBar saveProgress;

   public final TextInputLayout nameLayout;

   public final TextInputLayout bioLayout;

   public final TextView statusText;

   public EditPublicProfileFragment stateModel;

   public ProfileEditViewModel viewModel;

   /**
    * Arguments are stored in the order given, so the five TextInputEditTexts must arrive as name,
    * bio, school, job title and email, and the two ProgressBars as avatar then save.
    */
   public ProfileEditBinding(Object obj, View view, AvatarView avatarView2, RelativeLayout relativeLayout,
      MaterialButton materialButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2,
      TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputEditText textInputEditText5,
      ProgressBar progressBar, ProgressBar progressBar2, TextInputLayout textInputLayout,
      TextInputLayout textInputLayout2, TextView textView) {
      super(obj, view, 9);
      this.avatarView = avatarView2;
      this.avatarContainer = relativeLayout;
      this.saveButton = materialButton;
      this.nameInput = textInputEditText;
      this.bioInput = textInputEditText2;
      this.schoolInput = textInputEditText3;
      this.jobTitleInput = textInputEditText4;
      this.emailInput = textInputEditText5;
      this.avatarProgress = progressBar;
      this.saveProgress = progressBar2;
      this.nameLayout = textInputLayout;
      this.bioLayout = textInputLayout2;
      this.statusText = textView;
   }

   public abstract void setStateModel(EditPublicProfileFragment editPublicProfileFragment);

   public abstract void setViewModel(ProfileEditViewModel profileEditViewModel);
}
