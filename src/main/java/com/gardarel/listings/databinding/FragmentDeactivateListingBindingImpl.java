/*
 * Keeps the deactivate-listing screen's views in step with a DeactivateListingPresenter and sends
 * user input back to it. Setting the presenter, or a change in any of the three LiveData values it
 * exposes, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits were set. Text typed into
 * etCustomReason flows back into the presenter's enteredCustomReason through an inverse listener,
 * and a click on btnConfirmDeactivation goes through mCallback1 to the presenter. With no
 * presenter, the LiveData slots end up unregistered, the confirm button is disabled and clicks are
 * dropped.
 */
package com.gardarel.listings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardarel.listings.BR;
import com.gardarel.listings.R;

/**
 * Implements OnClickListener.Listener so that a single listener object can hand clicks, tagged
 * with a source id, back to this binding through _internalCallbackOnClick.
 */
public class FragmentDeactivateListingBindingImpl extends FragmentDeactivateListingBinding implements com.gardarel.listings.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so this stays null and is passed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 hold the root and the
        // views this class writes data to, and they get no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the index the constructor casts. For example, the progressBar
        // id at 7 becomes the ProgressBar argument read from bindings[7], and a mismatch would
        // fail that cast.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.deactivateReasonInputLayout, 5);
        sViewsWithIds.put(R.id.deactivateReason, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Created once in the constructor with source id 1. It is attached to btnConfirmDeactivation
     * only during a pass that carries the full-rebind bit 0x10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCustomReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etCustomReason's text changes. It reads the current text as a String and
        // writes it into presenter.enteredCustomReason. The text is dropped when the presenter or
        // that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of presenter.enteredCustomReason.getValue()
            //         is presenter.enteredCustomReason.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCustomReason);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredCustomReasonGetValue = null;
            // presenter.enteredCustomReason
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredCustomReason = null;
            // presenter
            com.gardarel.listings.edit.deactivate.DeactivateListingPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterEnteredCustomReason = presenter.getEnteredCustomReason();

                presenterEnteredCustomReasonGetValue = presenterEnteredCustomReason;
            }
            if (presenterEnteredCustomReasonGetValue != null) {
                // Writing the value lets slot 0's observer set bit 0x1, so executeBindings pushes
                // the same text back into etCustomReason. TextViewBindingAdapter.setText leaves
                // unchanged text alone, and that is what stops this round trip from looping.
                presenterEnteredCustomReasonGetValue.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    public FragmentDeactivateListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ScrollView at 0, the bound views at 1 to 3, and the id-mapped views
        // at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeactivateListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots and matches cases 0, 1 and 2 in
        // onFieldChange. The view arguments follow the superclass constructor's parameter order,
        // so their slot numbers are not in sequence.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views this class binds have their tags cleared here. The id-mapped views are
        // left untouched.
        this.btnConfirmDeactivation.setTag(null);
        this.customReasonInputLayout.setTag(null);
        this.etCustomReason.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardarel.listings.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x10 set, and every mask in executeBindings includes that bit. The first
        // pass therefore reads every value and attaches both listeners.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing. Every mask includes 0x10, so any bits this overwrites are covered
     * anyway. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is still waiting. Only executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the presenter variable id is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (com.gardarel.listings.BR.presenter == variableId) {
            setPresenter((com.gardarel.listings.edit.deactivate.DeactivateListingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.gardarel.listings.edit.deactivate.DeactivateListingPresenter Presenter) {
        // Stores the presenter before raising bit 0x8, so the next pass reads the new one. That
        // pass re-reads all three LiveData from it and registers them again in slots 0 to 2,
        // replacing the registrations made on the previous presenter's values.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.gardarel.listings.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData in slot localFieldId changes. These slot numbers must match the
        // ones passed to updateLiveDataRegistration in executeBindings, or a change would set the
        // wrong bit. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterEnteredCustomReason((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterEnableConfirmationButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterShowCustomText((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterEnteredCustomReason(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterEnteredCustomReason, int fieldId) {
        // Only fieldId BR._all counts as a change here. Any other id returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnableConfirmationButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterEnableConfirmationButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowCustomText(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterShowCustomText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside one lock. A change that arrives during the pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterGetValueJavaLangBooleanSafeUnboxPresenterEnableConfirmationButtonGetValue = false;
        java.lang.String presenterEnteredCustomReasonGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterEnableConfirmationButton = null;
        com.gardarel.listings.edit.deactivate.DeactivateListingPresenter presenter = mPresenter;
        boolean presenterGetValueJavaLangBooleanSafeUnboxPresenterShowCustomTextGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredCustomReason = null;
        java.lang.Boolean presenterShowCustomTextGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterShowCustomText = null;
        java.lang.Boolean presenterEnableConfirmationButtonGetValue = null;

        // 0x1f covers every bit, so any pending change re-reads all three LiveData from the
        // presenter. With no presenter, all three stay null.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (presenter != null) {
                    // read presenter.enteredCustomReason
                    presenterEnteredCustomReason = presenter.getEnteredCustomReason();
                    // read presenter.showCustomText
                    presenterShowCustomText = presenter.getShowCustomText();
                    // read presenter.enableConfirmationButton
                    presenterEnableConfirmationButton = presenter.getEnableConfirmationButton();
                }
            // 0x19 is enteredCustomReason (0x1), presenter (0x8) and full rebind (0x10). For
            // example, if only showCustomText changed, the flags are 0x4, and 0x4 & 0x19 is 0.
            // This block and the setText below are then skipped, so the user's typing is not
            // overwritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // Registering in slot 0 links later changes of this LiveData to bit 0x1.
                    // Passing null drops whatever the slot was observing before.
                    updateLiveDataRegistration(0, presenterEnteredCustomReason);

                    if (presenterEnteredCustomReason != null) {
                        // read presenter.enteredCustomReason.getValue()
                        presenterEnteredCustomReasonGetValue = presenterEnteredCustomReason.getValue();
                    }
            }
            // 0x1c is showCustomText's bit 0x4 plus the presenter and full-rebind bits. safeUnbox
            // turns a null Boolean into false, so the custom-reason layout is given false until a
            // value is posted.
            if ((dirtyFlags & 0x1cL) != 0) {
                    updateLiveDataRegistration(2, presenterShowCustomText);

                    if (presenterShowCustomText != null) {
                        // read presenter.showCustomText.getValue()
                        presenterShowCustomTextGetValue = presenterShowCustomText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.showCustomText.getValue())
                    presenterGetValueJavaLangBooleanSafeUnboxPresenterShowCustomTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowCustomTextGetValue);
            }
            // 0x1a is enableConfirmationButton's bit 0x2 plus the presenter and full-rebind bits.
            // A null value unboxes to false, so the confirm button stays disabled until the
            // presenter posts true.
            if ((dirtyFlags & 0x1aL) != 0) {
                    updateLiveDataRegistration(1, presenterEnableConfirmationButton);

                    if (presenterEnableConfirmationButton != null) {
                        // read presenter.enableConfirmationButton.getValue()
                        presenterEnableConfirmationButtonGetValue = presenterEnableConfirmationButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.enableConfirmationButton.getValue())
                    presenterGetValueJavaLangBooleanSafeUnboxPresenterEnableConfirmationButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterEnableConfirmationButtonGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnConfirmDeactivation.setEnabled(presenterGetValueJavaLangBooleanSafeUnboxPresenterEnableConfirmationButtonGetValue);
        }
        // Both listeners are attached only on a full rebind because they do not hold the
        // presenter. The click callback reads mPresenter at click time, and the text listener
        // writes to whichever presenter is current.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnConfirmDeactivation.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.gardarel.utils.BindingAdapterKt.visibleIfTrue(this.customReasonInputLayout, presenterGetValueJavaLangBooleanSafeUnboxPresenterShowCustomTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomReason, presenterEnteredCustomReasonGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.gardarel.listings.edit.deactivate.DeactivateListingPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        // With only one click callback, sourceId is not checked. A click that arrives before any
        // presenter is set does nothing.
        if (presenterJavaLangObjectNull) {



            presenter.onConfirmDeactivationClicked();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter.enteredCustomReason
        flag 1 (0x2L): presenter.enableConfirmationButton
        flag 2 (0x4L): presenter.showCustomText
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
