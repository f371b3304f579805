/*
 * Keeps the profile editing views and a ProfileEditViewModel in step both ways. Nine LiveData
 * values from the view model sit in observable slots 0 to 8, each with dirty bit 1 << slot; a
 * change sets the bit through onFieldChange, and executeBindings rereads only the LiveData and
 * views whose masks match. Text typed into the five inputs flows back into the same LiveData
 * through InverseBindingListener watchers. Avatar and save clicks reach onPositionClicked, which
 * opens an image picker from stateModel. setViewModel rereads all nine values; invalidateAll also
 * reattaches listeners.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.js.R;
import com.gardarel.utils.ui.avatar.AvatarView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import animation.PickerHelper;
import animation.ViewBindingsKt;
import com.github.dhaval2404.imagepicker.ImagePicker;
import app.profile2.EditPublicProfileFragment;
import app.profile2.ProfileEditViewModel;
import app.ui.click.PositionClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public final class ProfileEditBindingImpl extends ProfileEditBinding
   implements PositionClickListener.PositionCallback {

   /**
    * Views without a binding tag are found by id at slots 13 to 17, after the tagged views at 0 to
    * 12; of these only slot 13, the avatar container, reaches the superclass.
    */
   public static final SparseIntArray viewIdIndexes;

   /**
    * onPositionClicked branches on 1 and 2, the same ids these two listeners are built with; both
    * are attached in executeBindings under bit 0x800.
    */
   public final PositionClickListener saveClickListener;
   public final PositionClickListener avatarClickListener;
   /**
    * Bits 0x1 to 0x100 mark LiveData slots 0 to 8, 0x200 a new viewModel, 0x400 a new stateModel
    * and 0x800 a full refresh; every write happens under the lock on this.
    */
   public long dirtyFlags = -1L;

   private static SparseIntArray viewIdIndexes() {
      final SparseIntArray indexes = new SparseIntArray();
      indexes.put(R.id.avatarViewContainer, 13);
      indexes.put(R.id.nameBarrier, 14);
      indexes.put(R.id.tilBio, 15);
      indexes.put(R.id.tilSchool, 16);
      indexes.put(R.id.tilJobTitle, 17);
      return indexes;
   }

   /**
    * Pushes the bio text into viewModel.lastName. It does nothing while viewModel or lastName is
    * null, so edits made before setViewModel are not stored.
    */
   public final InverseBindingListener bioWatcher =
         new InverseBindingListener() {
            // Runs from the text watcher attached in executeBindings, so setValue happens on the
            // main thread as LiveData requires. Trace: typing "ab" sets lastName to "ab", slot 7
            // sets 0x80, the next pass calls setText with the same "ab", and
            // TextViewBindingAdapter skips equal text, so no loop forms.
            @Override
            public final void onChange() {
               // Inverse of data binding: update variable when view value changes.
               String  bioInJavaLangString = TextViewBindingAdapter.getTextString(bioInput);

               // Check if data binding variable has been set.
               final ProfileEditViewModel dataBindingControlProfileEdit =
                     viewModel;
               if (dataBindingControlProfileEdit != null) {

                  // Check if the live data has been set.
                  final MutableLiveData dataBindingControlProfileEditIBio =
                        dataBindingControlProfileEdit.getLastName();
                  if (dataBindingControlProfileEditIBio != null) {

                     // Set the bidirectional binding.
                     dataBindingControlProfileEditIBio.setValue(bioInJavaLangString);
                  }
               }
            }
         };
   /**
    * Same as bioWatcher, for the email field and viewModel.emailInput.
    */
   public final InverseBindingListener emailAttrChanged =
         new InverseBindingListener() {
            // Its target is getEmailInput, the LiveData held in slot 0, so each edit comes back
            // through onFieldChange case 0 as bit 0x1.
            @Override
            public final void onChange() {
               // Inverse of data binding: Update variable when view value changes.
               final String emailAttrs = TextViewBindingAdapter.getTextString(emailInput);

               // Check if data binding variable has been set.
               final ProfileEditViewModel dataBindingControlProfileEdit1 =
                     viewModel;
               if (dataBindingControlProfileEdit1 != null) {

                  // Check if the live data has been set.
                  final MutableLiveData dataBindingControlProfileEdit =
                        dataBindingControlProfileEdit1.getEmailInput();
                  if (dataBindingControlProfileEdit != null) {

                     // Set the bidirectional binding.
                     dataBindingControlProfileEdit.setValue(emailAttrs);
                  }
               }
            }
         };
   /**
    * Same as bioWatcher, for the job title field and viewModel.phoneNumber.
    */
   public final InverseBindingListener jobTitleTextandroidTextAttrChanged =
         new InverseBindingListener() {
            // The edit comes back as slot 3 with bit 0x8.
            @Override
            public final void onChange() {
               // Inverse of data binding: update variable when view value changes.
               String  jobTitleTextInJavaLangString = TextViewBindingAdapter
                     .getTextString(jobTitleInput);

               // Check if data binding variable has been set.
               final ProfileEditViewModel dataBindingControlProfileEditText = viewModel;
               if (dataBindingControlProfileEditText != null) {

                  // Check if the live data has been set.
                  final MutableLiveData dataBindingControlProfileEditTextJobTitleText =
                        dataBindingControlProfileEditText.getPhoneNumber();
                  if (dataBindingControlProfileEditTextJobTitleText != null) {

                     // Set the bidirectional binding.
                     dataBindingControlProfileEditTextJobTitleText.setValue(jobTitleTextInJavaLangString);
                  }
               }
            }
         };
   /**
    * Same as bioWatcher, for the name field and viewModel.firstName.
    */
   public final InverseBindingListener nameTextandroidTextAttrChanged =
         new InverseBindingListener() {
            // The edit comes back as slot 4 with bit 0x10.
            @Override
            public final void onChange() {
               // Inverse of data binding: Update variable when view value changes.
               final String nameInMethods = TextViewBindingAdapter.getTextString(nameInput);

               // Check if data binding variable has been set.
               final ProfileEditViewModel dataBindingControlProfileEditText = viewModel;
               if (dataBindingControlProfileEditText != null) {

                  // Check if the live data has been set.
                  final MutableLiveData dataBindingControlProfileEditTextNameText =
                        dataBindingControlProfileEditText.getFirstName();
                  if (dataBindingControlProfileEditTextNameText != null) {

                     // Set the bidirectional binding.
                     dataBindingControlProfileEditTextNameText.setValue(nameInMethods);
                  }
               }
            }
         };
   /**
    * Same as bioWatcher, for the school field and viewModel.bio.
    */
   public final InverseBindingListener schoolTextandroidTextAttrChanged =
         new InverseBindingListener() {
            // The edit comes back as slot 8 with bit 0x100, whose setText then sees equal text.
            @Override
            public final void onChange() {
               // Inverse of data binding: Update variable when view value changes.
               String  schoolTextInJava = TextViewBindingAdapter.getTextString(schoolInput);

               // Check if data binding variable has been set.
               final ProfileEditViewModel dataBindingControlProfileEditText  =
                     viewModel;
               if (dataBindingControlProfileEditText != null) {

                  // Check if the live data has been set.
                  final MutableLiveData dataBindingControlProfileEditTextSchoolText =
                        dataBindingControlProfileEditText.getBio();
                  if (dataBindingControlProfileEditTextSchoolText != null) {

                     // Set the bidirectional binding.
                     dataBindingControlProfileEditTextSchoolText.setValue(schoolTextInJava);
                  }
               }
            }
         };

   static {
      // Built once per class load and shared by every instance's mapBindings call.
      viewIdIndexes = viewIdIndexes();
   }

   public ProfileEditBindingImpl(final DataBindingComponent bindingComponent, final View root) {
      // mapBindings walks root and fills an 18-entry array: tagged views by their tag index, the
      // five id-only views through viewIdIndexes; entry 0 is the ScrollView.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdIndexes));
   }

   private ProfileEditBindingImpl(final DataBindingComponent bindingComponent, final View root,
         final Object[] bindings) {
      super(bindingComponent,
            root,
            ((AvatarView) bindings[1]),
            ((RelativeLayout) bindings[13]),
            ((MaterialButton) bindings[3]),
            ((TextInputEditText) bindings[8]),
            ((TextInputEditText) bindings[5]),
            ((TextInputEditText) bindings[10]),
            ((TextInputEditText) bindings[7]),
            ((TextInputEditText) bindings[9]),
            ((ProgressBar) bindings[2]),
            ((ProgressBar) bindings[11]),
            ((TextInputLayout) bindings[4]),
            ((TextInputLayout) bindings[6]),
            ((TextView) bindings[12]));
      final Barrier barrier = ((Barrier) bindings[14]);
      final TextInputLayout textInputLayout = ((TextInputLayout) bindings[15]);
      final TextInputLayout textInputLayout2 = ((TextInputLayout) bindings[17]);
      final TextInputLayout textInputLayout3 = ((TextInputLayout) bindings[16]);
      // Clears the binding tags on the mapped views at entries 0 to 12 now that each one is held
      // in a field.
      this.avatarView.setTag(null);
      this.saveButton.setTag(null);
      this.nameInput.setTag(null);
      this.bioInput.setTag(null);
      this.schoolInput.setTag(null);
      this.jobTitleInput.setTag(null);
      this.emailInput.setTag(null);
      ((ScrollView) bindings[0]).setTag(null);
      this.avatarProgress.setTag(null);
      this.saveProgress.setTag(null);
      this.nameLayout.setTag(null);
      this.bioLayout.setTag(null);
      this.statusText.setTag(null);
      // Stores this binding on root under R.id.dataBinding so it can be looked up from the view.
      root.setTag(R.id.dataBinding, this);
      this.saveClickListener = new PositionClickListener((PositionClickListener.PositionCallback)
            this, 2);
      this.avatarClickListener = new PositionClickListener((PositionClickListener.PositionCallback)
            this, 1);
      synchronized (this) {
         // 2048 is 0x800, the full-refresh bit, so the first executeBindings reads every LiveData
         // and attaches all listeners and watchers; requestRebind schedules that pass instead of
         // running it now.
         this.dirtyFlags = 2048L;
      }
      requestRebind();
   }

   /**
    * Ids 1 and 2 take the same steps: with stateModel set, PickerHelper builds an ImagePicker from
    * it, crop(1.0f, 1.0f) asks for a square crop, and start launches it. A null stateModel or any
    * other id makes the click do nothing.
    */
   @Override
   public final void onPositionClicked(final int n) {
      int n2 = 0;
      if (n != 1) {
         if (n == 2) {
            final EditPublicProfileFragment stateModel = this.stateModel;
            n2 = (((stateModel != null) ? 1 : 0) & 0xFFFFFFFF);
            if (n2 != 0) {
               final ImagePicker.Builder createImagePicker = PickerHelper.INSTANCE.createImagePicker(stateModel);
               createImagePicker.crop(1.0f, 1.0f);
               createImagePicker.start();
            }
         }
      } else {
         final EditPublicProfileFragment stateModel2 = this.stateModel;
         n2 = ((stateModel2 != null) ? 1 : 0);
         if ((n2 & 0xFFFFFFFF) != 0x0) {
            final ImagePicker.Builder createImagePicker2 = PickerHelper.INSTANCE.createImagePicker(stateModel2);
            createImagePicker2.crop(1.0f, 1.0f);
            createImagePicker2.start();
         }
      }
   }

   /**
    * Snapshots and clears dirtyFlags under the lock, so changes that arrive during this pass set
    * fresh bits and cause another pass instead of being lost.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Read once into a local so every step below uses the same view model even if setViewModel
      // runs meanwhile.
      final ProfileEditViewModel viewModel = this.viewModel;
      // These defaults stand when the view model or a LiveData is null: text and errors null,
      // flags false.
      String emailValue = null;
      Integer bioErrorValue = null;
      boolean editableValue = false;
      String jobTitleValue = null;
      String nameValue = null;
      boolean savingValue = false;
      Integer nameErrorValue = null;
      String bioValue = null;
      String schoolValue = null;

      // 0xBFF is every bit except 0x400, so a stateModel change alone reads no LiveData;
      // stateModel is only used at click time.
      if ((dirtyFlags & 0xBFFL) != 0x0L) {
         // Each mask is the slot bit plus 0x200 and 0x800; for example 0xA01 = 0x800 | 0x200 |
         // 0x1, so email is reread on its own change, on a new view model or on a full refresh.
         if ((dirtyFlags & 0xA01L) != 0x0L) {
            MediatorLiveData<String> emailData = null;
            if (viewModel != null) {
               emailData = viewModel.getEmailInput();
            }
            // Moves slot 0's observer onto this LiveData and drops the earlier one; null only
            // unregisters, as after setViewModel(null).
            this.updateLiveDataRegistration(0, emailData);
            if (emailData != null) {
               emailValue = emailData.getValue();
            }
         }
         if ((dirtyFlags & 0xA02L) != 0x0L) {
            MediatorLiveData<Integer> bioErrorData = null;
            if (viewModel != null) {
               bioErrorData = viewModel.getLastNameError();
            }
            this.updateLiveDataRegistration(1, bioErrorData);
            if (bioErrorData != null) {
               bioErrorValue = bioErrorData.getValue();
            }
         }
         if ((dirtyFlags & 0xA04L) != 0x0L) {
            MutableLiveData<Boolean> editableData = null;
            if (viewModel != null) {
               editableData = viewModel.isSubmitting();
            }
            this.updateLiveDataRegistration(2, editableData);
            // safeUnbox turns a null Boolean into false, so an unset isSubmitting counts as false.
            editableValue = ViewDataBinding.safeUnbox(editableData != null ? editableData.getValue() : null);
         }
         if ((dirtyFlags & 0xA08L) != 0x0L) {
            MediatorLiveData<String> jobTitleData = null;
            if (viewModel != null) {
               jobTitleData = viewModel.getPhoneNumber();
            }
            this.updateLiveDataRegistration(3, jobTitleData);
            if (jobTitleData != null) {
               jobTitleValue = jobTitleData.getValue();
            }
         }
         if ((dirtyFlags & 0xA10L) != 0x0L) {
            MediatorLiveData<String> nameData = null;
            if (viewModel != null) {
               nameData = viewModel.getFirstName();
            }
            this.updateLiveDataRegistration(4, nameData);
            if (nameData != null) {
               nameValue = nameData.getValue();
            }
         }
         if ((dirtyFlags & 0xA20L) != 0x0L) {
            MutableLiveData<Boolean> savingData = null;
            if (viewModel != null) {
               savingData = viewModel.isLoading();
            }
            this.updateLiveDataRegistration(5, savingData);
            savingValue = ViewDataBinding.safeUnbox(savingData != null ? savingData.getValue() : null);
         }
         if ((dirtyFlags & 0xA40L) != 0x0L) {
            MediatorLiveData<Integer> nameErrorData = null;
            if (viewModel != null) {
               nameErrorData = viewModel.getFirstNameError();
            }
            this.updateLiveDataRegistration(6, nameErrorData);
            if (nameErrorData != null) {
               nameErrorValue = nameErrorData.getValue();
            }
         }
         if ((dirtyFlags & 0xA80L) != 0x0L) {
            MediatorLiveData<String> bioData = null;
            if (viewModel != null) {
               bioData = viewModel.getLastName();
            }
            this.updateLiveDataRegistration(7, bioData);
            if (bioData != null) {
               bioValue = bioData.getValue();
            }
         }
         if ((dirtyFlags & 0xB00L) != 0x0L) {
            MediatorLiveData<String> schoolData = null;
            if (viewModel != null) {
               schoolData = viewModel.getBio();
            }
            this.updateLiveDataRegistration(8, schoolData);
            if (schoolData != null) {
               schoolValue = schoolData.getValue();
            }
         }
      }
      if ((dirtyFlags & 0xA20L) != 0x0L) {
         ViewBindingsKt.setViewEnabled(this.avatarView, savingValue);
         ViewBindingsKt.setViewEnabled(this.saveButton, savingValue);
         ViewBindingsKt.setViewVisible(this.avatarProgress, savingValue);
      }
      // Listeners and watchers are attached only under 0x800, at construction and after
      // invalidateAll; setViewModel need not reattach them because each watcher reads viewModel on
      // every change.
      if ((dirtyFlags & 0x800L) != 0x0L) {
         this.avatarView.setOnClickListener((View.OnClickListener) this.avatarClickListener);
         this.saveButton.setOnClickListener((View.OnClickListener) this.saveClickListener);
         TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameTextandroidTextAttrChanged);
         TextViewBindingAdapter.setTextWatcher(this.bioInput, null, null, null, this.bioWatcher);
         TextViewBindingAdapter.setTextWatcher(this.schoolInput, null, null, null, this.schoolTextandroidTextAttrChanged);
         TextViewBindingAdapter.setTextWatcher(this.jobTitleInput, null, null, null, this.jobTitleTextandroidTextAttrChanged);
         TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailAttrChanged);
      }
      // editableValue is the isSubmitting value from slot 2; schoolInput and emailInput are left
      // out of this group.
      if ((dirtyFlags & 0xA04L) != 0x0L) {
         ViewBindingsKt.setViewEnabled(this.nameInput, editableValue);
         ViewBindingsKt.setViewEnabled(this.bioInput, editableValue);
         ViewBindingsKt.setViewEnabled(this.jobTitleInput, editableValue);
         ViewBindingsKt.setViewVisible(this.saveProgress, editableValue);
         ViewBindingsKt.setViewVisible(this.statusText, editableValue);
      }
      // TextViewBindingAdapter skips setText when the text equals what is shown, so the cursor
      // stays put while the user types.
      if ((dirtyFlags & 0xA10L) != 0x0L) {
         TextViewBindingAdapter.setText(this.nameInput, nameValue);
      }
      if ((dirtyFlags & 0xA80L) != 0x0L) {
         TextViewBindingAdapter.setText(this.bioInput, bioValue);
      }
      // schoolInput shows getBio from slot 8, while bioInput above shows getLastName from slot 7.
      if ((dirtyFlags & 0xB00L) != 0x0L) {
         TextViewBindingAdapter.setText(this.schoolInput, schoolValue);
      }
      if ((dirtyFlags & 0xA08L) != 0x0L) {
         TextViewBindingAdapter.setText(this.jobTitleInput, jobTitleValue);
      }
      if ((dirtyFlags & 0xA01L) != 0x0L) {
         TextViewBindingAdapter.setText(this.emailInput, emailValue);
      }
      if ((dirtyFlags & 0xA40L) != 0x0L) {
         ViewBindingsKt.setInputError(this.nameLayout, nameErrorValue);
      }
      if ((dirtyFlags & 0xA02L) != 0x0L) {
         ViewBindingsKt.setInputError(this.bioLayout, bioErrorValue);
      }
   }

   /**
    * True while any bit waits for executeBindings, including 0x400 from setStateModel, which no
    * mask there matches.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   /**
    * Replaces the flags instead of ORing them; 0x800 alone matches every mask in executeBindings,
    * so earlier pending bits are covered.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2048L;
      }
      requestRebind();
   }

   /**
    * A value of the wrong type for id 3 or 4 throws ClassCastException; true tells the caller the
    * id was used.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      // 3 is the id of the stateModel variable and 4 that of viewModel.
      if (variableId == 3) {
         setStateModel((EditPublicProfileFragment) variable);
      } else if (variableId == 4) {
         setViewModel((ProfileEditViewModel) variable);
      } else {
         return false;
      }
      return true;
   }

   /**
    * n is the slot given to updateLiveDataRegistration and n2 the field id; LiveData changes
    * arrive with field id 0, so each case sets its slot's bit and returns true, which makes
    * ViewDataBinding request a rebind.
    */
   @Override
   public final boolean onFieldChange(final int n, final Object o, final int n2) {
      boolean b = false;
      switch (n) {
         // Slot 0 is emailInput, handled inline with bit 0x1.
         case 0:
            if (n2 == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x1L;
                  b = true;
               }
            }
            break;
         case 8:
            b = this.onChangeViewModelSchoolText(n2);
            break;
         case 7:
            b = this.onChangeViewModelBioText(n2);
            break;
         // Slot 6 is firstNameError.
         case 6:
            b = this.onChangeViewModelNameLayout(n2);
            break;
         case 5:
            b = this.onChangeViewModelSaving(n2);
            break;
         case 4:
            b = this.onChangeViewModelNameText(n2);
            break;
         case 3:
            b = this.onChangeViewModelJobTitleText(n2);
            break;
         case 2:
            b = this.onChangeViewModelEditable(n2);
            break;
         // Slot 1 is lastNameError.
         case 1:
            b = this.onChangeViewModelBio(n2);
            break;
      }
      return b;
   }

   /**
    * Bit 0x400 matches no mask in executeBindings, so the rebind requested here changes no view;
    * the new stateModel takes effect at the next click.
    */
   @Override
   public final void setStateModel(final EditPublicProfileFragment stateModel) {
      this.stateModel = stateModel;
      synchronized (this) {
         this.dirtyFlags |= 0x400L;
      }
      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   /**
    * Bit 0x200 is in all nine LiveData masks, so the next pass moves every slot's observer to the
    * new view model and rewrites all text, errors and states. With null, every slot is
    * unregistered and views get null text and errors and false flags.
    */
   @Override
   public final void setViewModel(final ProfileEditViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 0x200L;
      }
      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   /**
    * All these handlers share one shape: only field id 0 sets the bit 1 << slot, for example slot
    * 8 (bio) is 0x100. Other ids return false.
    */
   public final boolean onChangeViewModelBio(final int n) {
      // Slot 1 is getLastNameError, shown through bioLayout.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelBioText(final int n) {
      // Slot 7 is getLastName, shown in bioInput.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x80L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelEditable(final int n) {
      // Slot 2 is isSubmitting.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelJobTitleText(final int n) {
      // Slot 3 is getPhoneNumber, shown in jobTitleInput.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelNameLayout(final int n) {
      // Slot 6 is getFirstNameError, shown through nameLayout.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelNameText(final int n) {
      // Slot 4 is getFirstName, shown in nameInput.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelSaving(final int n) {
      // Slot 5 is isLoading.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelSchoolText(final int n) {
      // Slot 8 is getBio, shown in schoolInput.
      if (n == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x100L;
            return true;
         }
      }
      return false;
   }
}
