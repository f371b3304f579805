/*
 * Keeps the create-account form and a CreateAccountViewModel in step. executeBindings() copies
 * view-model values into the views, and six InverseBindingListener fields copy text and checkbox
 * edits back into the view model's MutableLiveData. mDirtyFlags is the shared state:
 * onFieldChange(), setViewModel() and invalidateAll() only set bits and request a rebind.
 * executeBindings() later takes and clears those bits under the same lock and refreshes just the
 * views whose bits are set. Bits 0–7 follow LiveData watch slots, bit 8 (0x100) means a new view
 * model, and bit 9 (0x200) is a full pass, which alone attaches the listeners.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;

import animation.ViewBindingsKt;
import signup.CreateAccountViewModel;

/**
 * Binds the create-account screen to a CreateAccountViewModel in both directions. Each view-model field
 * is watched through its own dirty bit. Text edits and checkbox changes are written back to the
 * view model by the listeners below.
 */
public final class CreateAccountBinding extends ProfileEditBinding {
  /**
   * Maps the layout ids of unbound views to slots 13–25 of the array that mapBindings() fills;
   * slots 0–12 are the tagged, bound views. The constructor casts by these slot numbers, so a
   * change here must be matched there. For example, R.id.firstNameInputLayout maps to 21, and
   * bindings[21] is passed to the superclass as a TextInputLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.create_account_constraint_layout, 14);
    sViewsWithIds.put(R.id.tvGetStarted, 15);
    sViewsWithIds.put(R.id.getStartedDivider, 16);
    sViewsWithIds.put(R.id.tvWhatDoYouWantToDo, 17);
    sViewsWithIds.put(R.id.rvRoleSelection, 18);
    sViewsWithIds.put(R.id.sectionSpace, 19);
    sViewsWithIds.put(R.id.create_account_name_linear_layout, 20);
    sViewsWithIds.put(R.id.firstNameInputLayout, 21);
    sViewsWithIds.put(R.id.lastNameInputLayout, 22);
    sViewsWithIds.put(R.id.phoneEditTextLayout, 23);
    sViewsWithIds.put(R.id.groupRoleSelection, 24);
    sViewsWithIds.put(R.id.loadingView, 25);
  }

  /**
   * Attached to agreeCheckBox only on a 0x200 pass; it copies the checked state into
   * termsAccepted. With no view model, or a null termsAccepted, the edit is dropped. Setting the
   * value fires watch slot 2, which sets bit 0x4 and leads to a pass where the box is compared
   * again.
   */
  public final InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean checked = agreeCheckBox.isChecked();
      CreateAccountViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<Boolean> termsAccepted = viewModel.getTermsAccepted();
        if (termsAccepted != null) {
          termsAccepted.setValue(checked);
        }
      }
    }
  };
  /**
   * Copies nameInput's text into the email LiveData, the same pairing executeBindings() uses when
   * it writes email into nameInput. The other text listeners follow this pattern, each with its
   * own view and field.
   */
  public final InverseBindingListener emailListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String email = TextViewBindingAdapter.getTextString(nameInput);
      CreateAccountViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> emailLiveData = viewModel.getEmail();
        if (emailLiveData != null) {
          emailLiveData.setValue(email);
        }
      }
    }
  };
  /**
   * Reads emailInput and stores the text as firstName, matching the setText(emailInput, firstName)
   * step in executeBindings().
   */
  public final InverseBindingListener firstNameListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String firstName = TextViewBindingAdapter.getTextString(emailInput);
      CreateAccountViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> firstNameLiveData = viewModel.getFirstName();
        if (firstNameLiveData != null) {
          firstNameLiveData.setValue(firstName);
        }
      }
    }
  };
  /**
   * Reads passwordInput into lastName; bit 0x8 later writes lastName back into the same view.
   */
  public final InverseBindingListener lastNameListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String lastName = TextViewBindingAdapter.getTextString(passwordInput);
      CreateAccountViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> lastNameLiveData = viewModel.getLastName();
        if (lastNameLiveData != null) {
          lastNameLiveData.setValue(lastName);
        }
      }
    }
  };
  /**
   * Reads phoneInput into password; bit 0x40 later writes password back into the same view.
   */
  public final InverseBindingListener passwordListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String password = TextViewBindingAdapter.getTextString(phoneInput);
      CreateAccountViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> passwordLiveData = viewModel.getPassword();
        if (passwordLiveData != null) {
          passwordLiveData.setValue(password);
        }
      }
    }
  };
  /**
   * Reads codeInput into phone, the pair that bit 0x2 (watch slot 1) refreshes.
   */
  public final InverseBindingListener phoneListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String phone = TextViewBindingAdapter.getTextString(codeInput);
      CreateAccountViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> phoneLiveData = viewModel.getPhone();
        if (phoneLiveData != null) {
          phoneLiveData.setValue(phone);
        }
      }
    }
  };
  /**
   * Bit set of pending refreshes, read and written only inside synchronized(this). Its initial -1
   * sets every bit until the constructor replaces it with 0x200.
   */
  public long mDirtyFlags = -1L;

  /**
   * Looks up 26 views under root, slots 0–12 by binding tag and slots 13–25 through sViewsWithIds,
   * then passes the array on.
   */
  public CreateAccountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  private CreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts by slot, so each index must match the layout and sViewsWithIds. For example, the only
    // MaterialCheckBox, slot 11, becomes agreeCheckBox, and slot 24 is the Group found by
    // groupRoleSelection.
    super(bindingComponent, root, (MaterialCheckBox) bindings[11], (ConstraintLayout) bindings[1],
        (MaterialButton) bindings[12], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6],
        (TextInputEditText) bindings[4], (TextInputLayout) bindings[21], (Group) bindings[24],
        (TextInputEditText) bindings[5], (TextInputLayout) bindings[22], (LoadingView) bindings[25],
        (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (TextInputEditText) bindings[10],
        (TextInputLayout) bindings[23], (RecyclerView) bindings[18], (MaterialToolbar) bindings[13],
        (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
    // Only the bound views from slots 0–12 have their tags cleared after mapping; the views found
    // by id are left as they are.
    this.agreeCheckBox.setTag(null);
    this.rootLayout.setTag(null);
    this.continueButton.setTag(null);
    this.nameInput.setTag(null);
    this.nameLayout.setTag(null);
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.phoneInput.setTag(null);
    this.phoneLayout.setTag(null);
    this.codeInput.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on root so it can be found from the view later.
    setRootTag(root);
    // 0x200 marks the first pass, which also attaches the listeners
    synchronized (this) {
      mDirtyFlags = 512L;
    }
    // Schedules executeBindings() rather than running it here, so the views are filled on a later
    // pass or on executePendingBindings().
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    // Takes the pending bits and clears them in one locked step. A change that arrives during this
    // pass therefore sets a bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once, so every value below comes from this one snapshot of the model.
    CreateAccountViewModel viewModel = this.viewModel;
    boolean isSubmitEnabled;
    Integer titleRes;
    boolean isManualFlow;
    boolean isManualSignUp;
    Integer subtitleRes;
    boolean termsAccepted;
    String lastName;
    String email;
    String password;
    String firstName;
    boolean hasAccountType;
    String phone;
    // 0x3ff covers all ten bits. Every inner mask includes 0x300, so a new view model or a full
    // pass reads every field, while a single LiveData change reads only its own. For example, an
    // email change sets 0x20: only 0x320 matches, and the other locals keep their defaults.
    if ((dirtyFlags & 0x3ffL) != 0L) {
      if ((dirtyFlags & 0x301L) != 0L) {
        // Slot 0 watches isSubmitEnabled; with a null view model, null is registered for the slot.
        LiveData<Boolean> isSubmitEnabledLiveData = viewModel != null ? viewModel.isSubmitEnabled() : null;
        // Watch slot 0 must equal the case number in onFieldChange(), or changes to this field set
        // the wrong bit.
        updateLiveDataRegistration(0, isSubmitEnabledLiveData);
        // safeUnbox turns a missing or null value into false, so the continue button stays
        // disabled until a true value arrives.
        isSubmitEnabled = ViewDataBinding.safeUnbox(isSubmitEnabledLiveData != null ? isSubmitEnabledLiveData.getValue() : null);
      } else {
        isSubmitEnabled = false;
      }
      if ((dirtyFlags & 0x302L) != 0L) {
        MutableLiveData<String> phoneLiveData = viewModel != null ? viewModel.getPhone() : null;
        updateLiveDataRegistration(1, phoneLiveData);
        phone = phoneLiveData != null ? phoneLiveData.getValue() : null;
      } else {
        phone = null;
      }
      // Title, subtitle and the two flow flags are plain getters with no watch slot, so they
      // refresh only on 0x100 or 0x200. A later change inside the view model shows only after
      // setViewModel() or invalidateAll().
      if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
        titleRes = viewModel.getTitleRes();
        isManualFlow = viewModel.isManualFlow();
        isManualSignUp = viewModel.isManualSignUp();
        subtitleRes = viewModel.getSubtitleRes();
      } else {
        subtitleRes = null;
        titleRes = null;
        isManualFlow = false;
        isManualSignUp = false;
      }
      if ((dirtyFlags & 0x304L) != 0L) {
        // Slot 2 feeds the checkbox; a null value reads as false.
        MutableLiveData<Boolean> termsAcceptedLiveData = viewModel != null ? viewModel.getTermsAccepted() : null;
        updateLiveDataRegistration(2, termsAcceptedLiveData);
        termsAccepted = ViewDataBinding.safeUnbox(termsAcceptedLiveData != null ? termsAcceptedLiveData.getValue() : null);
      } else {
        termsAccepted = false;
      }
      if ((dirtyFlags & 0x308L) != 0L) {
        MutableLiveData<String> lastNameLiveData = viewModel != null ? viewModel.getLastName() : null;
        updateLiveDataRegistration(3, lastNameLiveData);
        lastName = lastNameLiveData != null ? lastNameLiveData.getValue() : null;
      } else {
        lastName = null;
      }
      if ((dirtyFlags & 0x310L) != 0L) {
        // Slot 4 drives the visibility of rootLayout; a null value reads as false.
        LiveData<Boolean> hasAccountTypeLiveData = viewModel != null ? viewModel.getHasAccountType() : null;
        updateLiveDataRegistration(4, hasAccountTypeLiveData);
        hasAccountType = ViewDataBinding.safeUnbox(hasAccountTypeLiveData != null ? hasAccountTypeLiveData.getValue() : null);
      } else {
        hasAccountType = false;
      }
      if ((dirtyFlags & 0x320L) != 0L) {
        MutableLiveData<String> emailLiveData = viewModel != null ? viewModel.getEmail() : null;
        updateLiveDataRegistration(5, emailLiveData);
        email = emailLiveData != null ? emailLiveData.getValue() : null;
      } else {
        email = null;
      }
      if ((dirtyFlags & 0x340L) != 0L) {
        MutableLiveData<String> passwordLiveData = viewModel != null ? viewModel.getPassword() : null;
        updateLiveDataRegistration(6, passwordLiveData);
        password = passwordLiveData != null ? passwordLiveData.getValue() : null;
      } else {
        password = null;
      }
      if ((dirtyFlags & 0x380L) != 0L) {
        MutableLiveData<String> firstNameLiveData = viewModel != null ? viewModel.getFirstName() : null;
        updateLiveDataRegistration(7, firstNameLiveData);
        firstName = firstNameLiveData != null ? firstNameLiveData.getValue() : null;
      } else {
        firstName = null;
      }
    } else {
      // Reached only when no bit is set. No view block below runs then, because each one tests a
      // bit inside 0x3ff.
      firstName = null;
      password = null;
      hasAccountType = false;
      isSubmitEnabled = false;
      subtitleRes = null;
      termsAccepted = false;
      phone = null;
      titleRes = null;
      lastName = null;
      email = null;
      isManualFlow = false;
      isManualSignUp = false;
    }
    if ((dirtyFlags & 0x304L) != 0L) {
      MaterialCheckBox checkBox = agreeCheckBox;
      // Writes only when the box differs, so a value that came from checkedListener is not set
      // back onto the box.
      if (checkBox.isChecked() != termsAccepted) {
        checkBox.setChecked(termsAccepted);
      }
    }
    // Runs on the constructor's pass and after invalidateAll(), but not after setViewModel(). Each
    // listener reads the current view model when it fires, so a swapped model still receives the
    // edits.
    if ((dirtyFlags & 0x200L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(agreeCheckBox, null, checkedListener);
      TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, emailListener);
      TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, firstNameListener);
      TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, lastNameListener);
      TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, passwordListener);
      TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, phoneListener);
    }
    if ((dirtyFlags & 0x310L) != 0L) {
      ViewBindingsKt.setViewVisible(rootLayout, hasAccountType);
    }
    if ((dirtyFlags & 0x301L) != 0L) {
      this.continueButton.setEnabled(isSubmitEnabled);
    }
    // Each text view is written from the slot its listener feeds: nameInput from email (0x20),
    // emailInput from firstName (0x80), passwordInput from lastName (0x8), phoneInput from
    // password (0x40) and codeInput from phone (0x2).
    if ((dirtyFlags & 0x320L) != 0L) {
      TextViewBindingAdapter.setText(nameInput, email);
    }
    if ((dirtyFlags & 0x300L) != 0L) {
      // nameLayout follows isManualSignUp and phoneLayout follows isManualFlow. With no view
      // model, both get false and both resource ids get null.
      ViewBindingsKt.setViewVisible(this.nameLayout, isManualSignUp);
      ViewBindingsKt.setViewVisible(this.phoneLayout, isManualFlow);
      ViewBindingsKt.setTextResourceVisible(subtitleText, subtitleRes);
      ViewBindingsKt.setTextResourceVisible(titleText, titleRes);
    }
    if ((dirtyFlags & 0x380L) != 0L) {
      TextViewBindingAdapter.setText(emailInput, firstName);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      TextViewBindingAdapter.setText(passwordInput, lastName);
    }
    if ((dirtyFlags & 0x340L) != 0L) {
      TextViewBindingAdapter.setText(phoneInput, password);
    }
    if ((dirtyFlags & 0x302L) != 0L) {
      TextViewBindingAdapter.setText(codeInput, phone);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any bit is set, including the 0x200 the constructor leaves until the first pass
    // runs.
    synchronized(this) {
      if (mDirtyFlags != 0L) {
          return true;
      }
      return false;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case is the slot given to updateLiveDataRegistration() in executeBindings(). It sets bit
    // 1 << slot, e.g. slot 5 (email) sets 0x20. Only fieldId 0 counts; other ids return false and
    // leave the flags alone.
    switch (localFieldId) {
        // Slot 0, isSubmitEnabled, sets bit 0x1 inline; the other slots go through helpers that do
        // the same with their own bit.
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeViewModelPhone(fieldId);
        case 2 :
            return onChangeViewModelTermsAccepted(fieldId);
        case 3 :
            return onChangeViewModelLastName(fieldId);
        case 4 :
            return onChangeViewModelHasAccountType(fieldId);
        case 5 :
            return onChangeViewModelEmail(fieldId);
        case 6 :
            return onChangeViewModelPassword(fieldId);
        case 7 :
            return onChangeViewModelFirstName(fieldId);
        default :
            return false;
    }
  }

  @Override
  public final void setViewModel(CreateAccountViewModel viewModel) {
    // Bit 0x100 is part of every mask in executeBindings(), so a new model, or null, re-reads and
    // re-registers all fields. It does not reattach the listeners.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    // Notifies property 4, the same id that setVariable() accepts for the view model.
    notifyPropertyChanged(4);
    requestRebind();
  }

  /**
   * Slot 5; bit 0x20 refreshes nameInput.
   */
  public final boolean onChangeViewModelEmail(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  /**
   * Slot 7; bit 0x80 refreshes emailInput.
   */
  public final boolean onChangeViewModelFirstName(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }

  /**
   * Slot 3; bit 0x8 refreshes passwordInput.
   */
  public final boolean onChangeViewModelLastName(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  /**
   * Slot 6; bit 0x40 refreshes phoneInput.
   */
  public final boolean onChangeViewModelPassword(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  /**
   * Slot 1; bit 0x2 refreshes codeInput.
   */
  public final boolean onChangeViewModelPhone(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  /**
   * Slot 4; bit 0x10 refreshes the visibility of rootLayout.
   */
  public final boolean onChangeViewModelHasAccountType(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  /**
   * Slot 2; bit 0x4 refreshes agreeCheckBox.
   */
  public final boolean onChangeViewModelTermsAccepted(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x200 rather than OR-ing it in. Since 0x200 is in
            // every mask, this refreshes all views and attaches the listeners again.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    // 4 is the id of the viewModel variable.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable was not handled; a value of
        // another type for id 4 fails the cast.
        if (variableId == 4) {
            setViewModel((CreateAccountViewModel) variable);
            return true;
        }
        return false;
    }
}
