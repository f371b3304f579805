package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.q0_2;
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
import app.signup.SignUpViewModel;

/**
 * Binds the create-account screen to a SignUpViewModel in both directions. Each view-model field
 * is watched through its own dirty bit. Text edits and checkbox changes are written back to the
 * view model by the listeners below.
 */
public final class CreateAccountBinding extends ProfileEditBinding {
  /**
   * Maps layout ids to slots 13 to 25 of the bindings array. Slots 0 to 12 are filled without an
   * id entry here.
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
   * Copies the checkbox state into termsAccepted. Nothing is written while the view model or that
   * field is null.
   */
  public final t5.f_2 checkedListener = new t5.f_2() {
    @Override
    public final void a() {
      boolean checked = agreeCheckBox.isChecked();
      SignUpViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        q0_2<Boolean> termsAccepted = viewModel.termsAccepted;
        if (termsAccepted != null) {
          termsAccepted.l(checked);
        }
      }
    }
  };
  /**
   * Edit-text listeners follow one pattern: read the field's text and push it into the matching
   * view-model field. A null view model or field drops the edit.
   */
  public final t5.f_2 emailListener = new t5.f_2() {
    @Override
    public final void a() {
      String email = u5.d_2.a(emailEditText);
      SignUpViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        q0_2<String> emailLiveData = viewModel.email;
        if (emailLiveData != null) {
          emailLiveData.l(email);
        }
      }
    }
  };
  public final t5.f_2 firstNameListener = new t5.f_2() {
    @Override
    public final void a() {
      String firstName = u5.d_2.a(firstNameEditText);
      SignUpViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        q0_2<String> firstNameLiveData = viewModel.firstName;
        if (firstNameLiveData != null) {
          firstNameLiveData.l(firstName);
        }
      }
    }
  };
  public final t5.f_2 lastNameListener = new t5.f_2() {
    @Override
    public final void a() {
      String lastName = u5.d_2.a(lastNameEditText);
      SignUpViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        q0_2<String> lastNameLiveData = viewModel.lastName;
        if (lastNameLiveData != null) {
          lastNameLiveData.l(lastName);
        }
      }
    }
  };
  public final t5.f_2 passwordListener = new t5.f_2() {
    @Override
    public final void a() {
      String password = u5.d_2.a(passwordEditText);
      SignUpViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        q0_2<String> passwordLiveData = viewModel.password;
        if (passwordLiveData != null) {
          passwordLiveData.l(password);
        }
      }
    }
  };
  public final t5.f_2 phoneListener = new t5.f_2() {
    @Override
    public final void a() {
      String phone = u5.d_2.a(phoneEditText);
      SignUpViewModel viewModel = CreateAccountBinding.this.viewModel;
      if (viewModel != null) {
        q0_2<String> phoneLiveData = viewModel.phone;
        if (phoneLiveData != null) {
          phoneLiveData.l(phone);
        }
      }
    }
  };
  /**
   * -1L sets every bit until the constructor narrows it to 0x200.
   */
  public long mDirtyFlags = -1L;

  public CreateAccountBinding(t5.d_2 bindingComponent, View root) {
    // 26 slots cover indices 0 to 25. The highest index mapped above is 25.
    this(bindingComponent, root, t5.h_2.g(root, 26, sViewsWithIds));
  }

  private CreateAccountBinding(t5.d_2 bindingComponent, View root, Object[] bindings) {
    // Index order must match the super constructor's parameters. Slot 0 is the layout root and is
    // only cleared, not kept.
    super(bindingComponent, root, (MaterialCheckBox) bindings[11], (ConstraintLayout) bindings[1],
        (MaterialButton) bindings[12], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6],
        (TextInputEditText) bindings[4], (TextInputLayout) bindings[21], (Group) bindings[24],
        (TextInputEditText) bindings[5], (TextInputLayout) bindings[22], (LoadingView) bindings[25],
        (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (TextInputEditText) bindings[10],
        (TextInputLayout) bindings[23], (RecyclerView) bindings[18], (MaterialToolbar) bindings[13],
        (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
    this.agreeCheckBox.setTag(null);
    this.formLayout.setTag(null);
    this.continueButton.setTag(null);
    this.emailEditText.setTag(null);
    this.emailInputLayout.setTag(null);
    this.firstNameEditText.setTag(null);
    this.lastNameEditText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.passwordEditText.setTag(null);
    this.passwordInputLayout.setTag(null);
    this.phoneEditText.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // 0x200 marks the first pass, which also attaches the listeners
    synchronized (this) {
      mDirtyFlags = 512L;
    }
    j();
  }

  @Override
  public final void d() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SignUpViewModel viewModel = this.viewModel;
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
    // 0x3ff is the union of all ten bits: eight watched fields, the view model (0x100) and the
    // first pass (0x200). With none set, every value keeps its default.
    if ((dirtyFlags & 0x3ffL) != 0L) {
      // Each field mask combines its own bit with 0x300. For example, 0x301 is isSubmitEnabled
      // (bit 0), a new view model or the first pass.
      if ((dirtyFlags & 0x301L) != 0L) {
        p0_2<Boolean> isSubmitEnabledLiveData = viewModel != null ? viewModel.isSubmitEnabled : null;
        // Watch slot 0 must equal the case number in h(), or changes to this field set the wrong
        // bit.
        m(0, isSubmitEnabledLiveData);
        isSubmitEnabled = t5.h_2.k(isSubmitEnabledLiveData != null ? isSubmitEnabledLiveData.d() : null);
      } else {
        isSubmitEnabled = false;
      }
      if ((dirtyFlags & 0x302L) != 0L) {
        q0_2<String> phoneLiveData = viewModel != null ? viewModel.phone : null;
        m(1, phoneLiveData);
        phone = phoneLiveData != null ? phoneLiveData.d() : null;
      } else {
        phone = null;
      }
      // These are plain fields, not watched ones. They refresh only on a new view model or the
      // first pass. A null view model yields null resources and false flags.
      if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
        titleRes = viewModel.titleRes;
        isManualFlow = viewModel.isManualFlow;
        isManualSignUp = viewModel.isManualSignUp;
        subtitleRes = viewModel.subtitleRes;
      } else {
        subtitleRes = null;
        titleRes = null;
        isManualFlow = false;
        isManualSignUp = false;
      }
      if ((dirtyFlags & 0x304L) != 0L) {
        q0_2<Boolean> termsAcceptedLiveData = viewModel != null ? viewModel.termsAccepted : null;
        m(2, termsAcceptedLiveData);
        termsAccepted = t5.h_2.k(termsAcceptedLiveData != null ? termsAcceptedLiveData.d() : null);
      } else {
        termsAccepted = false;
      }
      if ((dirtyFlags & 0x308L) != 0L) {
        q0_2<String> lastNameLiveData = viewModel != null ? viewModel.lastName : null;
        m(3, lastNameLiveData);
        lastName = lastNameLiveData != null ? lastNameLiveData.d() : null;
      } else {
        lastName = null;
      }
      if ((dirtyFlags & 0x310L) != 0L) {
        p0_2<Boolean> hasAccountTypeLiveData = viewModel != null ? viewModel.hasAccountType : null;
        m(4, hasAccountTypeLiveData);
        hasAccountType = t5.h_2.k(hasAccountTypeLiveData != null ? hasAccountTypeLiveData.d() : null);
      } else {
        hasAccountType = false;
      }
      if ((dirtyFlags & 0x320L) != 0L) {
        q0_2<String> emailLiveData = viewModel != null ? viewModel.email : null;
        m(5, emailLiveData);
        email = emailLiveData != null ? emailLiveData.d() : null;
      } else {
        email = null;
      }
      if ((dirtyFlags & 0x340L) != 0L) {
        q0_2<String> passwordLiveData = viewModel != null ? viewModel.password : null;
        m(6, passwordLiveData);
        password = passwordLiveData != null ? passwordLiveData.d() : null;
      } else {
        password = null;
      }
      if ((dirtyFlags & 0x380L) != 0L) {
        q0_2<String> firstNameLiveData = viewModel != null ? viewModel.firstName : null;
        m(7, firstNameLiveData);
        firstName = firstNameLiveData != null ? firstNameLiveData.d() : null;
      } else {
        firstName = null;
      }
    } else {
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
      // setChecked is skipped when the box already matches, so a value just written by
      // checkedListener is not set again.
      if (checkBox.isChecked() != termsAccepted) {
        checkBox.setChecked(termsAccepted);
      }
    }
    // 0x200 is set only in the constructor, so the listeners are attached exactly once.
    if ((dirtyFlags & 0x200L) != 0L) {
      MaterialCheckBox checkBox = agreeCheckBox;
      t5.f_2 listener = checkedListener;
      if (listener == null) {
        checkBox.setOnCheckedChangeListener(null);
      } else {
        checkBox.setOnCheckedChangeListener(new u5.a_2(listener));
      }
      u5.d_2.c(emailEditText, emailListener);
      u5.d_2.c(firstNameEditText, firstNameListener);
      u5.d_2.c(lastNameEditText, lastNameListener);
      u5.d_2.c(passwordEditText, passwordListener);
      u5.d_2.c(phoneEditText, phoneListener);
    }
    if ((dirtyFlags & 0x310L) != 0L) {
      ViewBindingsKt.setViewVisible(formLayout, hasAccountType);
    }
    if ((dirtyFlags & 0x301L) != 0L) {
      this.continueButton.setEnabled(isSubmitEnabled);
    }
    if ((dirtyFlags & 0x320L) != 0L) {
      u5.d_2.b(emailEditText, email);
    }
    // The email and password layouts hide while their flags are false, including when there is no
    // view model.
    if ((dirtyFlags & 0x300L) != 0L) {
      ViewBindingsKt.setViewVisible(this.emailInputLayout, isManualSignUp);
      ViewBindingsKt.setViewVisible(this.passwordInputLayout, isManualFlow);
      ViewBindingsKt.setNullableTextResource(subtitleText, subtitleRes);
      ViewBindingsKt.setNullableTextResource(titleText, titleRes);
    }
    if ((dirtyFlags & 0x380L) != 0L) {
      u5.d_2.b(firstNameEditText, firstName);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      u5.d_2.b(lastNameEditText, lastName);
    }
    if ((dirtyFlags & 0x340L) != 0L) {
      u5.d_2.b(passwordEditText, password);
    }
    if ((dirtyFlags & 0x302L) != 0L) {
      u5.d_2.b(phoneEditText, phone);
    }
  }

  @Override
  public final boolean e() {
    // True while any bit, including the first-pass bit, is still pending.
    synchronized(this) {
      if (mDirtyFlags != 0L) {
          return true;
      }
      return false;
    }
  }

  @Override
  public final boolean h(int localFieldId, int fieldId, Object object) {
    // Each case is the slot given to m() in d(). It sets bit 1 << slot, e.g. slot 5 (email) sets
    // 0x20. Only fieldId 0 counts; other ids return false and leave the flags alone.
    switch (localFieldId) {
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
  public final void setViewModel(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x100 matches every field mask, so the next pass re-reads and re-watches all fields of
        // the new view model.
        mDirtyFlags |= 0x100L;
    }
    b(4);
    j();
  }

  public final boolean onChangeViewModelEmail(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeViewModelFirstName(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeViewModelLastName(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeViewModelPassword(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeViewModelPhone(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeViewModelHasAccountType(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeViewModelTermsAccepted(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
}
