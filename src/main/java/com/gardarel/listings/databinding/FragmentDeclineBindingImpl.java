/*
 * Keeps the decline screen's views in step with a DeclinePresenter and sends user input back to
 * it. Setting the presenter, or a change in any of the five LiveData values it exposes, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock and updates only the affected views: the guide text, the help-center button text, the
 * confirm button's enabled state, the custom-reason field's visibility and its text. Typing in
 * etCustomReason writes back to the presenter's enteredCustomReason, and a confirm click goes
 * through mCallback3 to onConfirmDeclineClicked. A null presenter yields null or false values and
 * dropped clicks.
 */
package com.gardarel.listings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardarel.listings.BR;
import com.gardarel.listings.R;
import com.gardarel.listings.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback3 can route its clicks back to
 * _internalCallbackOnClick with a source id.
 */
public class FragmentDeclineBindingImpl extends FragmentDeclineBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views fill slots 6 to 10. Slots 1 to 5 are the views this class binds: for
        // example, tvGuide is read from bindings[1] and btnConfirmDecline from bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.declineReasonInputLayout, 7);
        sViewsWithIds.put(R.id.declineReason, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.btnExit, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Built with source id 1, the value _internalCallbackOnClick receives for a confirm click. The
     * digit in the field's name plays no part in dispatch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCustomReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etCustomReason. It copies the text into
        // presenter.enteredCustomReason, and drops it when the presenter or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of presenter.enteredCustomReason.getValue()
            //         is presenter.enteredCustomReason.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCustomReason);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredCustomReasonGetValue = null;
            // presenter.enteredCustomReason
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredCustomReason = null;
            // presenter
            com.gardarel.listings.reservation.decline.DeclinePresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterEnteredCustomReason = presenter.getEnteredCustomReason();

                presenterEnteredCustomReasonGetValue = presenterEnteredCustomReason;
            }
            if (presenterEnteredCustomReasonGetValue != null) {
                // This sets bit 0x2 through slot 1's observer, and the next pass writes the same
                // text back. TextViewBindingAdapter.setText ignores unchanged text, so the round
                // trip stops there.
                presenterEnteredCustomReasonGetValue.setValue(callbackArg_0);
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    public FragmentDeclineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, the bound views at 1 to 5, and the id-mapped views at 6 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeclineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots and matches cases 0 to 4 in onFieldChange.
        // btnExit arrives from slot 10 and nothing in this class binds data or listeners to it.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears tags only on the views this class binds, the root included.
        this.btnConfirmDecline.setTag(null);
        this.btnHelpCenter.setTag(null);
        this.customReasonInputLayout.setTag(null);
        this.etCustomReason.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGuide.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.gardarel.listings.generated.callback.OnClickListener(this, 1);
        // Starts with only bit 0x40 set. Every mask in executeBindings contains 0x40, so the first
        // pass reads all five values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x40 is part of every mask, any bits it
                // overwrites would be handled anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the presenter id and returns false for any other id. The cast fails for a
        // value of another type.
        boolean variableSet = true;
        if (com.gardarel.listings.BR.presenter == variableId) {
            setPresenter((com.gardarel.listings.reservation.decline.DeclinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.gardarel.listings.reservation.decline.DeclinePresenter Presenter) {
        // The field is set before bit 0x20 is raised, so the next pass reads the new presenter and
        // re-registers all five of its LiveData in slots 0 to 4, replacing whatever those slots
        // observed before.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.gardarel.listings.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers belong to this binding alone. enteredCustomReason is slot 1 here but slot 0
        // in the deactivate binding, so any edit must keep these cases, the
        // updateLiveDataRegistration calls and the bit masks in agreement.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterGuideTextResId((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePresenterEnteredCustomReason((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterEnableConfirmationButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterHelperButtonTextResId((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePresenterShowCustomText((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterGuideTextResId(androidx.lifecycle.MediatorLiveData<java.lang.Integer> PresenterGuideTextResId, int fieldId) {
        // Any fieldId other than BR._all is reported as no change and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredCustomReason(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterEnteredCustomReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnableConfirmationButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterEnableConfirmationButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHelperButtonTextResId(androidx.lifecycle.MediatorLiveData<java.lang.Integer> PresenterHelperButtonTextResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowCustomText(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterShowCustomText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so changes arriving during this pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer presenterHelperButtonTextResIdGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterEnableConfirmationButton = null;
        boolean presenterGetValueJavaLangBooleanSafeUnboxPresenterShowCustomTextGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredCustomReason = null;
        java.lang.Boolean presenterShowCustomTextGetValue = null;
        com.gardarel.listings.reservation.decline.DeclinePresenter presenter = mPresenter;
        boolean presenterGetValueJavaLangBooleanSafeUnboxPresenterEnableConfirmationButtonGetValue = false;
        java.lang.Integer presenterGuideTextResIdGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterShowCustomText = null;
        java.lang.Boolean presenterEnableConfirmationButtonGetValue = null;
        java.lang.String presenterEnteredCustomReasonGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> presenterHelperButtonTextResId = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> presenterGuideTextResId = null;

        // 0x7f covers every bit. Any pending change re-reads all five LiveData from the presenter,
        // and all stay null when there is no presenter.
        if ((dirtyFlags & 0x7fL) != 0) {


                if (presenter != null) {
                    // read presenter.helperButtonTextResId
                    presenterHelperButtonTextResId = presenter.getHelperButtonTextResId();
                    // read presenter.enteredCustomReason
                    presenterEnteredCustomReason = presenter.getEnteredCustomReason();
                    // read presenter.showCustomText
                    presenterShowCustomText = presenter.getShowCustomText();
                    // read presenter.enableConfirmationButton
                    presenterEnableConfirmationButton = presenter.getEnableConfirmationButton();
                    // read presenter.guideTextResId
                    presenterGuideTextResId = presenter.getGuideTextResId();
                }
            // 0x68 is helperButtonTextResId (0x8), presenter (0x20) and full rebind (0x40). For
            // example, if only guideTextResId changed, the flags are 0x1, and 0x1 & 0x68 is 0. The
            // help button is then left alone, while 0x1 & 0x61 is 1, so tvGuide is updated.
            if ((dirtyFlags & 0x68L) != 0) {
                    updateLiveDataRegistration(3, presenterHelperButtonTextResId);

                    if (presenterHelperButtonTextResId != null) {
                        // read presenter.helperButtonTextResId.getValue()
                        presenterHelperButtonTextResIdGetValue = presenterHelperButtonTextResId.getValue();
                    }
            }
            // 0x62 is enteredCustomReason's bit 0x2 with the presenter and full-rebind bits.
            if ((dirtyFlags & 0x62L) != 0) {
                    updateLiveDataRegistration(1, presenterEnteredCustomReason);

                    if (presenterEnteredCustomReason != null) {
                        // read presenter.enteredCustomReason.getValue()
                        presenterEnteredCustomReasonGetValue = presenterEnteredCustomReason.getValue();
                    }
            }
            // 0x70 is showCustomText's bit 0x10 with the presenter and full-rebind bits. safeUnbox
            // maps a null Boolean to false.
            if ((dirtyFlags & 0x70L) != 0) {
                    updateLiveDataRegistration(4, presenterShowCustomText);

                    if (presenterShowCustomText != null) {
                        // read presenter.showCustomText.getValue()
                        presenterShowCustomTextGetValue = presenterShowCustomText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.showCustomText.getValue())
                    presenterGetValueJavaLangBooleanSafeUnboxPresenterShowCustomTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowCustomTextGetValue);
            }
            // 0x64 is enableConfirmationButton's bit 0x4 with the presenter and full-rebind bits.
            // A null value unboxes to false, so the confirm button stays disabled.
            if ((dirtyFlags & 0x64L) != 0) {
                    updateLiveDataRegistration(2, presenterEnableConfirmationButton);

                    if (presenterEnableConfirmationButton != null) {
                        // read presenter.enableConfirmationButton.getValue()
                        presenterEnableConfirmationButtonGetValue = presenterEnableConfirmationButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.enableConfirmationButton.getValue())
                    presenterGetValueJavaLangBooleanSafeUnboxPresenterEnableConfirmationButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterEnableConfirmationButtonGetValue);
            }
            // 0x61 is guideTextResId's bit 0x1 with the presenter and full-rebind bits. The
            // Integer is kept boxed, so a missing value stays null.
            if ((dirtyFlags & 0x61L) != 0) {
                    updateLiveDataRegistration(0, presenterGuideTextResId);

                    if (presenterGuideTextResId != null) {
                        // read presenter.guideTextResId.getValue()
                        presenterGuideTextResIdGetValue = presenterGuideTextResId.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Receives the boxed resource id as it is, null included. Unlike the Boolean bindings,
            // no unboxing happens before the call.
            com.gardarel.utils.BindingAdapterKt.textResourceOrGone(this.btnHelpCenter, presenterHelperButtonTextResIdGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnConfirmDecline.setEnabled(presenterGetValueJavaLangBooleanSafeUnboxPresenterEnableConfirmationButtonGetValue);
        }
        // Listeners are attached only on a full rebind. The click callback reads mPresenter at
        // click time, and the text listener reads it on each change, so a new presenter needs no
        // new listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnConfirmDecline.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.gardarel.utils.BindingAdapterKt.textResourceOrGone(this.tvGuide, presenterGuideTextResIdGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.gardarel.utils.BindingAdapterKt.visibleIfTrue(this.customReasonInputLayout, presenterGetValueJavaLangBooleanSafeUnboxPresenterShowCustomTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Only runs for bit 0x2, the presenter bit or a full rebind, so changes in the other
            // four values never reset what the user has typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomReason, presenterEnteredCustomReasonGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.gardarel.listings.reservation.decline.DeclinePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        // With a single click callback, sourceId is not checked. A click before any presenter is
        // set is dropped.
        if (presenterJavaLangObjectNull) {



            presenter.onConfirmDeclineClicked();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter.guideTextResId
        flag 1 (0x2L): presenter.enteredCustomReason
        flag 2 (0x4L): presenter.enableConfirmationButton
        flag 3 (0x8L): presenter.helperButtonTextResId
        flag 4 (0x10L): presenter.showCustomText
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
    flag mapping end*/
}
