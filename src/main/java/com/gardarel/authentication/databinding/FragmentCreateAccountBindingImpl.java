/*
 * Connects the create-account screen's views to a CreateAccountPresenter in both directions. A
 * ten-bit dirty mask in mDirtyFlags records what has changed. Bits 0 to 7 each stand for one
 * LiveData on the presenter, bit 8 for the presenter reference itself and bit 9 for a full rebind.
 * setPresenter, invalidateAll and the LiveData change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock, re-reads only the values whose
 * bits are set, re-registers observers and pushes the values into the views. The inverse listeners
 * run the other way, copying the checkbox state and the text of five edit fields back into the
 * presenter's MutableLiveData.
 */
package com.gardarel.authentication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.authentication.BR;
import com.gardarel.authentication.R;
import com.gardarel.authentication.create_account.CreateAccountPresenter;
import com.gardarel.utils.BindingAdapterKt;
import com.gardarel.utils.ui.LoadingView;

public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets null for that table.
        sIncludes = null;
        // Views with no binding expression of their own are found by id and placed at indices 13
        // to 25 of the bindings array. Indices 0 to 12 are filled from the layout's binding tags,
        // so the two ranges must not overlap.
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
     * The root ConstraintLayout at bindings[0] is held here because the base constructor takes no
     * argument for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCreateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the length of the bindings array: the highest index used, 25, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7. It must match the ids given to
        // updateLiveDataRegistration and the cases in onFieldChange. The view arguments must keep
        // the base constructor's parameter order, each taken from the index its layout tag or
        // sViewsWithIds gave it.
        super(bindingComponent, root, 8
            , (MaterialCheckBox) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[20]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[21]
            , (View) bindings[16]
            , (Group) bindings[24]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[22]
            , (LoadingView) bindings[25]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[23]
            , (RecyclerView) bindings[18]
            , (Space) bindings[19]
            , (MaterialToolbar) bindings[13]
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[17]
            );
        // The tags only served to locate views during mapping, so they are cleared. setRootTag
        // then attaches this binding to the root, and invalidateAll schedules the first full bind.
        this.cbTermsOfService.setTag(null);
        this.clBasicInfoForm.setTag(null);
        this.createAccountButton.setTag(null);
        this.emailEditText.setTag(null);
        this.emailEditTextLayout.setTag(null);
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordEditTextLayout.setTag(null);
        this.phoneEditText.setTag(null);
        this.tvInfoFormSubtitle.setTag(null);
        this.tvInfoFormTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings (0x3ff,
                // 0x300, 0x200 and 0x301 through 0x380) contains bit 0x200, so this single bit
                // makes the next pass re-read every value and install the listeners.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // presenter is the only variable this binding accepts. Any other id leaves it untouched
        // and returns false so the caller can tell it was not applied.
        if (BR.presenter == variableId) {
            setPresenter((CreateAccountPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CreateAccountPresenter Presenter) {
        // Bit 0x100 is part of every per-field mask (0x301 to 0x380 and 0x300). Setting a new
        // presenter therefore makes the next pass re-read all of its values and move every
        // LiveData registration onto the new instance.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding hear that presenter changed before the rebind is scheduled.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each case sets bit 1
        // << id. For example, slot 3 is enteredLastName and sets 0x8. Unknown ids return false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterEnableCreateAccountButton((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterEnteredPhone((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePresenterTosAccepted((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterEnteredLastName((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangePresenterShowBasicInfoForm((MediatorLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangePresenterEnteredEmail((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangePresenterEnteredPassword((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangePresenterEnteredFirstName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterEnableCreateAccountButton(MediatorLiveData<Boolean> PresenterEnableCreateAccountButton, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty and returns true. Other field
        // ids are ignored. The seven handlers below follow the same rule with bits 0x2 through
        // 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredPhone(MutableLiveData<String> PresenterEnteredPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTosAccepted(MutableLiveData<Boolean> PresenterTosAccepted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredLastName(MutableLiveData<String> PresenterEnteredLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowBasicInfoForm(MediatorLiveData<Boolean> PresenterShowBasicInfoForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredEmail(MutableLiveData<String> PresenterEnteredEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredPassword(MutableLiveData<String> PresenterEnteredPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredFirstName(MutableLiveData<String> PresenterEnteredFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and clearing it inside the lock means a change arriving during this pass
        // sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single local copy keeps the whole pass on one presenter, even if setPresenter runs
        // meanwhile.
        CreateAccountPresenter Presenter = mPresenter;
        // These defaults are what the views receive when the presenter or a LiveData is null: null
        // strings and resource ids, and false for booleans.
        Integer androidxDatabindingViewDataBindingSafeUnboxPresenterBasicInfoTitle = null;
        boolean presenterShowPasswordField = false;
        String androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredPasswordGetValue = null;
        Boolean presenterEnableCreateAccountButtonGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterTosAcceptedGetValue = false;
        Boolean presenterShowBasicInfoFormGetValue = null;
        Integer androidxDatabindingViewDataBindingSafeUnboxPresenterBasicInfoSubtitle = null;
        String androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredEmailGetValue = null;
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenterEnableCreateAccountButtonGetValue = false;
                String androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredFirstNameGetValue = null;
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenterShowBasicInfoFormGetValue = false;
                String androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredPhoneGetValue = null;
                Boolean presenterTosAcceptedGetValue = null;
                boolean presenterShowEmailField = false;
                String androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredLastNameGetValue = null;

        // 0x3ff covers all ten bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read block tests its own bit plus 0x300. Here that is 0x1 | 0x100 | 0x200 =
            // 0x301, so the value is re-read when it changes, when the presenter is replaced or on
            // a full rebind.
            if (((dirtyFlags & 0x301L) != 0)) {
                    MediatorLiveData<Boolean> presenterEnableCreateAccountButton = null;

                    if (Presenter != null) {
                        // read Presenter.enableCreateAccountButton
                        presenterEnableCreateAccountButton = Presenter.getEnableCreateAccountButton();
                    }
                    // This registration runs even when the LiveData is null, so an observer left
                    // on a previous presenter's LiveData is dropped. Slot 0 must match case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, presenterEnableCreateAccountButton);


                    // getValue is null before a value is set. safeUnbox below turns null into
                    // false, so the button stays disabled until the LiveData holds true.
                    if (presenterEnableCreateAccountButton != null) {
                        // read Presenter.enableCreateAccountButton.getValue()
                        presenterEnableCreateAccountButtonGetValue = presenterEnableCreateAccountButton.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.enableCreateAccountButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterEnableCreateAccountButtonGetValue = ViewDataBinding.safeUnbox(presenterEnableCreateAccountButtonGetValue);
            }
            // Phone text needs no unboxing: a null value goes straight to setText.
            if (((dirtyFlags & 0x302L) != 0)) {
                    MutableLiveData<String> presenterEnteredPhone = null;

                    if (Presenter != null) {
                        // read Presenter.enteredPhone
                        presenterEnteredPhone = Presenter.getEnteredPhone();
                    }
                    updateLiveDataRegistration(1, presenterEnteredPhone);


                    if (presenterEnteredPhone != null) {
                        // read Presenter.enteredPhone.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredPhoneGetValue = presenterEnteredPhone.getValue();
                    }
            }
            // These four are plain getters, not LiveData, so they have no bit of their own. They
            // are re-read only when the presenter is set or on a full rebind, never on a LiveData
            // change.
            if (((dirtyFlags & 0x300L) != 0)) {


                if (Presenter != null) {
                    // read Presenter.basicInfoTitle
                    androidxDatabindingViewDataBindingSafeUnboxPresenterBasicInfoTitle = Presenter.getBasicInfoTitle();
                    // read Presenter.showPasswordField
                    presenterShowPasswordField = Presenter.getShowPasswordField();
                    // read Presenter.showEmailField
                    presenterShowEmailField = Presenter.getShowEmailField();
                    // read Presenter.basicInfoSubtitle
                    androidxDatabindingViewDataBindingSafeUnboxPresenterBasicInfoSubtitle = Presenter.getBasicInfoSubtitle();
                }
            }
            // A null tosAccepted value unboxes to false, so the checkbox shows unchecked until the
            // LiveData holds true.
            if (((dirtyFlags & 0x304L) != 0)) {
                    MutableLiveData<Boolean> presenterTosAccepted = null;

                    if (Presenter != null) {
                        // read Presenter.tosAccepted
                        presenterTosAccepted = Presenter.getTosAccepted();
                    }
                    updateLiveDataRegistration(2, presenterTosAccepted);


                    if (presenterTosAccepted != null) {
                        // read Presenter.tosAccepted.getValue()
                        presenterTosAcceptedGetValue = presenterTosAccepted.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.tosAccepted.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterTosAcceptedGetValue = ViewDataBinding.safeUnbox(presenterTosAcceptedGetValue);
            }
            if (((dirtyFlags & 0x308L) != 0)) {
                    MutableLiveData<String> presenterEnteredLastName = null;

                    if (Presenter != null) {
                        // read Presenter.enteredLastName
                        presenterEnteredLastName = Presenter.getEnteredLastName();
                    }
                    updateLiveDataRegistration(3, presenterEnteredLastName);


                    if (presenterEnteredLastName != null) {
                        // read Presenter.enteredLastName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredLastNameGetValue = presenterEnteredLastName.getValue();
                    }
            }
            // showBasicInfoForm is a MediatorLiveData but is observed like the others. A null
            // value becomes false before it reaches visibleIfTrue.
            if (((dirtyFlags & 0x310L) != 0)) {
                    MediatorLiveData<Boolean> presenterShowBasicInfoForm = null;

                    if (Presenter != null) {
                        // read Presenter.showBasicInfoForm
                        presenterShowBasicInfoForm = Presenter.getShowBasicInfoForm();
                    }
                    updateLiveDataRegistration(4, presenterShowBasicInfoForm);


                    if (presenterShowBasicInfoForm != null) {
                        // read Presenter.showBasicInfoForm.getValue()
                        presenterShowBasicInfoFormGetValue = presenterShowBasicInfoForm.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.showBasicInfoForm.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterShowBasicInfoFormGetValue = ViewDataBinding.safeUnbox(presenterShowBasicInfoFormGetValue);
            }
            if (((dirtyFlags & 0x320L) != 0)) {
                    MutableLiveData<String> presenterEnteredEmail = null;

                    if (Presenter != null) {
                        // read Presenter.enteredEmail
                        presenterEnteredEmail = Presenter.getEnteredEmail();
                    }
                    updateLiveDataRegistration(5, presenterEnteredEmail);


                    if (presenterEnteredEmail != null) {
                        // read Presenter.enteredEmail.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredEmailGetValue = presenterEnteredEmail.getValue();
                    }
            }
            if (((dirtyFlags & 0x340L) != 0)) {
                    MutableLiveData<String> presenterEnteredPassword = null;

                    if (Presenter != null) {
                        // read Presenter.enteredPassword
                        presenterEnteredPassword = Presenter.getEnteredPassword();
                    }
                    updateLiveDataRegistration(6, presenterEnteredPassword);


                    if (presenterEnteredPassword != null) {
                        // read Presenter.enteredPassword.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredPasswordGetValue = presenterEnteredPassword.getValue();
                    }
            }
            if (((dirtyFlags & 0x380L) != 0)) {
                    MutableLiveData<String> presenterEnteredFirstName = null;

                    if (Presenter != null) {
                        // read Presenter.enteredFirstName
                        presenterEnteredFirstName = Presenter.getEnteredFirstName();
                    }
                    updateLiveDataRegistration(7, presenterEnteredFirstName);


                    if (presenterEnteredFirstName != null) {
                        // read Presenter.enteredFirstName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredFirstNameGetValue = presenterEnteredFirstName.getValue();
                    }
            }
        }
        // The write phase tests the same masks as the read phase. A view is touched only when the
        // value feeding it was re-read, so unrelated views keep their state between passes.
        if ((dirtyFlags & 0x304L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbTermsOfService, androidxDatabindingViewDataBindingSafeUnboxPresenterTosAcceptedGetValue);
        }
        // 0x200 is set only by invalidateAll, so the checkbox and text-change listeners are
        // installed on full rebinds but not on a presenter change. They need no reinstall because
        // each one reads mPresenter when it fires.
        if ((dirtyFlags & 0x200L) != 0) {

            // The null listener means only the inverse listener reacts to checkbox toggles.
            CompoundButtonBindingAdapter.setListeners(this.cbTermsOfService, (CompoundButton.OnCheckedChangeListener)null, cbTermsOfServiceandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            BindingAdapterKt.visibleIfTrue(this.clBasicInfoForm, androidxDatabindingViewDataBindingSafeUnboxPresenterShowBasicInfoFormGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // With no presenter or no value the button is disabled, because the unboxed default is
            // false.
            this.createAccountButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPresenterEnableCreateAccountButtonGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text. This breaks the loop of edit, LiveData update, rebind and setText, and keeps
            // the cursor where the user left it.
            TextViewBindingAdapter.setText(this.emailEditText, androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredEmailGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The email and password layouts are shown from plain booleans that default to false,
            // so both stay hidden when there is no presenter.
            BindingAdapterKt.visibleIfTrue(this.emailEditTextLayout, presenterShowEmailField);
            BindingAdapterKt.visibleIfTrue(this.passwordEditTextLayout, presenterShowPasswordField);
            BindingAdapterKt.textResourceOrGone(this.tvInfoFormSubtitle, androidxDatabindingViewDataBindingSafeUnboxPresenterBasicInfoSubtitle);
            BindingAdapterKt.textResourceOrGone(this.tvInfoFormTitle, androidxDatabindingViewDataBindingSafeUnboxPresenterBasicInfoTitle);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameEditText, androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredFirstNameGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameEditText, androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredLastNameGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredPasswordGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEditText, androidxDatabindingViewDataBindingSafeUnboxPresenterEnteredPhoneGetValue);
        }
    }
    // Inverse binding event handlers
    private InverseBindingListener cbTermsOfServiceandroidCheckedAttrChanged = new InverseBindingListener() {
        // The checkbox's new checked state goes into tosAccepted. That fires the observer on slot
        // 2, sets bit 0x4, and the next pass calls setChecked with the same state.
        @Override
        public void onChange() {
            // Inverse of Presenter.tosAccepted.getValue()
            //         is Presenter.tosAccepted.setValue((java.lang.Boolean) callbackArg_0)
            boolean state = cbTermsOfService.isChecked();
            // mPresenter is read when the event fires. With no presenter, or a null tosAccepted,
            // the toggle is dropped and never reaches any LiveData.
            CreateAccountPresenter presenter = mPresenter;

            if (presenter != null) {
                MutableLiveData<Boolean> presenterTosAccepted = presenter.getTosAccepted();

                if (presenterTosAccepted != null) {
                    // LiveData.setValue must run on the main thread, which holds for a checkbox
                    // callback.
                    presenterTosAccepted.setValue(state);
                }
            }
        }
    };
    /**
     * Each edit-text listener reads the field's current text as a String and writes it into the
     * matching MutableLiveData. The rebind this triggers leaves the field unchanged, because
     * setText skips equal text.
     */
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.enteredEmail.getValue()
            //         is Presenter.enteredEmail.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(emailEditText);
            // Edits made while no presenter is set are not stored anywhere. The field keeps the
            // text, but the presenter's LiveData does not see it.
            CreateAccountPresenter presenter = mPresenter;

                if (presenter != null) {
                    MutableLiveData<String> presenterEnteredEmail = presenter.getEnteredEmail();

                    if (presenterEnteredEmail != null) {
                        // The text is stored as typed, with no trimming or checking in this
                        // listener.
                        presenterEnteredEmail.setValue(callbackArg0);
                    }
                }
        }
    };
    private InverseBindingListener firstNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.enteredFirstName.getValue()
            //         is Presenter.enteredFirstName.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(firstNameEditText);
            CreateAccountPresenter presenter = mPresenter;

                if (presenter != null) {
                    MutableLiveData<String> presenterEnteredFirstName = presenter.getEnteredFirstName();

                    if (presenterEnteredFirstName != null) {
                        presenterEnteredFirstName.setValue(callbackArg0);
                    }
                }
        }
    };
    private InverseBindingListener lastNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.enteredLastName.getValue()
            //         is Presenter.enteredLastName.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(lastNameEditText);
            CreateAccountPresenter presenter = mPresenter;

                if (presenter != null) {
                    MutableLiveData<String> presenterEnteredLastName = presenter.getEnteredLastName();

                    if (presenterEnteredLastName != null) {
                        presenterEnteredLastName.setValue(callbackArg0);
                    }
                }
        }
    };
    /**
     * Password text travels the same path as the other fields: it is copied as a String into
     * enteredPassword.
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.enteredPassword.getValue()
            //         is Presenter.enteredPassword.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordEditText);
            CreateAccountPresenter presenter = mPresenter;

                if (presenter != null) {
                    MutableLiveData<String> presenterEnteredPassword = presenter.getEnteredPassword();

                    if (presenterEnteredPassword != null) {
                        presenterEnteredPassword.setValue(callbackArg0);
                    }
                }
        }
    };
    /**
     * The phone listener is installed only in the 0x200 block, like the other four text watchers.
     */
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.enteredPhone.getValue()
            //         is Presenter.enteredPhone.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(phoneEditText);
            CreateAccountPresenter presenter = mPresenter;

                if (presenter != null) {
                    MutableLiveData<String> presenterEnteredPhone = presenter.getEnteredPhone();

                    if (presenterEnteredPhone != null) {
                        // The value is stored exactly as typed. Any formatting or checking of the
                        // phone number is left to whatever observes enteredPhone.
                        presenterEnteredPhone.setValue(callbackArg0);
                    }
                }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.enableCreateAccountButton
        flag 1 (0x2L): Presenter.enteredPhone
        flag 2 (0x4L): Presenter.tosAccepted
        flag 3 (0x8L): Presenter.enteredLastName
        flag 4 (0x10L): Presenter.showBasicInfoForm
        flag 5 (0x20L): Presenter.enteredEmail
        flag 6 (0x40L): Presenter.enteredPassword
        flag 7 (0x80L): Presenter.enteredFirstName
        flag 8 (0x100L): Presenter
        flag 9 (0x200L): null
    flag mapping end*/
}
