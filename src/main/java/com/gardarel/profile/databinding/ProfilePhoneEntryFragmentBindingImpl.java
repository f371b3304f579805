/*
 * Keeps a phone-entry screen in sync with a presenter. It observes three LiveData values that the
 * presenter exposes and pushes their values into the phone field, the enabled state of the
 * send-code button and the visibility of the already-have-a-code button. It also writes typed text
 * back into the presenter's entered-phone LiveData. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes those bits under the lock and
 * refreshes only the views whose bits are set. Button clicks pass through two numbered callbacks
 * into _internalCallbackOnClick, which reads the presenter at click time, so the listeners are
 * wired once and still work after the presenter is swapped.
 */
package com.gardarel.profile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.gardarel.profile.BR;
import com.gardarel.profile.R;

/**
 * Also serves as the click sink for both OnClickListener instances, which forward their source id
 * back here.
 */
public class ProfilePhoneEntryFragmentBindingImpl extends ProfilePhoneEntryFragmentBinding implements com.gardarel.profile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have no binding expression to their slots in the array
        // mapBindings fills: header goes to 4 and tilPhone to 5. Slots 0 to 3 belong to the views
        // that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.tilPhone, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both callbacks are created once in the constructor: mCallback5 carries source id 1 (send
     * code) and mCallback6 carries source id 2 (already have a code).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of etPhone; if there is no presenter or no entered-phone LiveData, the
        // text is dropped. If the LiveData is the instance registered as local field 1, setValue
        // below reaches onChangePresenterEnteredPhone, which raises flag 0x2 and rebinds etPhone
        // from the same value.
        @Override
        public void onChange() {
            // Pushes the edited text back into presenter.getEnteredPhone()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // presenter
            com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter presenter = mPresenter;
            // presenter.getEnteredPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredPhone = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.getEnteredPhone() != null
            boolean presenterEnteredPhoneJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterEnteredPhone = presenter.getEnteredPhone();

                presenterEnteredPhoneJavaLangObjectNull = (presenterEnteredPhone) != (null);
                if (presenterEnteredPhoneJavaLangObjectNull) {




                    presenterEnteredPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit meanings follow the flag mapping at the end of the class. Starting at -1 sets every bit,
     * so the first executeBindings refreshes all views and wires the listeners.
     */
    private long mDirtyFlags = -1L;

    public ProfilePhoneEntryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: root, etPhone, btnSendCode, btnAlreadyHaveACode, header and
        // tilPhone, at indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfilePhoneEntryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange and the
        // ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // The tags were needed only to find these views during mapBindings, so they are cleared
        // here.
        this.btnAlreadyHaveACode.setTag(null);
        this.btnSendCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.gardarel.profile.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.gardarel.profile.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings, which wires the listeners and copies the presenter
        // values into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x10 is part of every mask in executeBindings,
                // so this one bit still refreshes every view and rewires the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change raises a bit until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.presenter is accepted; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is stored before flag 0x8 is raised. executeBindings and the listeners read
     * the field without the lock and use whichever presenter is current.
     */
    @Override
    public void setPresenter(@Nullable com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's presenter property react. requestRebind then refreshes
        // all three LiveData-backed views, because 0x8 is in each of their masks.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the id that was given to
     * updateLiveDataRegistration. Returning true tells the base class that a rebind is needed, and
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterScreenState((androidx.lifecycle.MediatorLiveData<com.gardarel.repositories.Resource<java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangePresenterEnteredPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterShowAlreadyHaveACodeOption((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers raises its bit only for BR._all; any other fieldId returns false
     * without marking anything.
     */
    private boolean onChangePresenterScreenState(androidx.lifecycle.MediatorLiveData<com.gardarel.repositories.Resource<java.lang.Boolean>> PresenterScreenState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredPhone(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterEnteredPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowAlreadyHaveACodeOption(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowAlreadyHaveACodeOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only enteredPhone changed, the flags are 0x2. 0x2 & 0x19 and 0x2 & 0x1c are both
     * 0, while 0x2 & 0x1a is 0x2, so only etPhone's text is reset. After setPresenter the flags
     * are 0x8, which hits all three masks but not 0x10, so the listeners are not rewired.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterEnteredPhoneGetValue = null;
        com.gardarel.repositories.Resource<java.lang.Boolean> presenterScreenStateGetValue = null;
        boolean showAlreadyHaveACodeOptionGetValue = false;
        boolean sendCodeEnabled = false;
        androidx.lifecycle.MediatorLiveData<com.gardarel.repositories.Resource<java.lang.Boolean>> presenterScreenState = null;
        java.lang.Boolean presenterScreenStateGetValueData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterShowAlreadyHaveACodeOption = null;
        java.lang.Boolean presenterShowAlreadyHaveACodeOptionGetValue = null;
        com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter presenter = mPresenter;
        boolean hideAlreadyHaveACodeOption = false;

        // 0x1f covers all five bits, so the reads below run only when some flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is screenState (0x1), presenter (0x8) or full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (presenter != null) {
                        // read presenter.screenState
                        presenterScreenState = presenter.getScreenState();
                    }
                    // Re-registers local field 0 to the current LiveData, or unregisters it when
                    // there is no presenter, so the LiveData of a replaced presenter stops causing
                    // rebinds.
                    updateLiveDataRegistration(0, presenterScreenState);


                    if (presenterScreenState != null) {
                        // read presenter.screenState.getValue()
                        presenterScreenStateGetValue = presenterScreenState.getValue();
                    }


                    // safeUnbox turns a missing presenter, a null Resource or null data into
                    // false, so btnSendCode is disabled in each of those cases.
                    if (presenterScreenStateGetValue != null) {
                        // read presenter.screenState.getValue().getData()
                        presenterScreenStateGetValueData = presenterScreenStateGetValue.getData();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.screenState.getValue().getData())
                    sendCodeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(presenterScreenStateGetValueData);
            }
            // 0x1a is enteredPhone (0x2), presenter (0x8) or full invalidation (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (presenter != null) {
                        // read presenter.enteredPhone
                        presenterEnteredPhone = presenter.getEnteredPhone();
                    }
                    updateLiveDataRegistration(1, presenterEnteredPhone);


                    if (presenterEnteredPhone != null) {
                        // read presenter.enteredPhone.getValue()
                        presenterEnteredPhoneGetValue = presenterEnteredPhone.getValue();
                    }
            }
            // 0x1c is showAlreadyHaveACodeOption (0x4), presenter (0x8) or full invalidation
            // (0x10). A null value unboxes to false, which makes hideAlreadyHaveACodeOption true.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (presenter != null) {
                        // read presenter.showAlreadyHaveACodeOption
                        presenterShowAlreadyHaveACodeOption = presenter.getShowAlreadyHaveACodeOption();
                    }
                    updateLiveDataRegistration(2, presenterShowAlreadyHaveACodeOption);


                    if (presenterShowAlreadyHaveACodeOption != null) {
                        // read presenter.showAlreadyHaveACodeOption.getValue()
                        presenterShowAlreadyHaveACodeOptionGetValue = presenterShowAlreadyHaveACodeOption.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.showAlreadyHaveACodeOption.getValue())
                    showAlreadyHaveACodeOptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowAlreadyHaveACodeOptionGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.showAlreadyHaveACodeOption.getValue())
                    hideAlreadyHaveACodeOption = !showAlreadyHaveACodeOptionGetValue;
            }
    }
        // Each view write uses the same mask as its read above, so a view is touched only when the
        // values it depends on were recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.gardarel.utils.BindingAdapterKt.goneIfTrue(this.btnAlreadyHaveACode, hideAlreadyHaveACodeOption);
        }
        // The listeners depend on no variable, only on flag 0x10. The text watcher forwards each
        // edit to etPhoneandroidTextAttrChanged.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAlreadyHaveACode.setOnClickListener(mCallback6);
            this.btnSendCode.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnSendCode.setEnabled(sendCodeEnabled);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, presenterEnteredPhoneGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener was built with: 1 for btnSendCode and 2 for
        // btnAlreadyHaveACode. With no presenter, the click is ignored.
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onSendCodeClicked();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onAlreadyHaveACodeClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.screenState
        flag 1 (0x2L): presenter.enteredPhone
        flag 2 (0x4L): presenter.showAlreadyHaveACodeOption
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
