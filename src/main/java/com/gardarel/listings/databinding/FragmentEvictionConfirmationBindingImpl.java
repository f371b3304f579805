/*
 * Connects an eviction presenter's LiveData to the confirmation views. enableConfirmButton decides
 * whether the confirm button is enabled, reasonForEviction is bound two ways to the reason field,
 * and clicking the confirm button calls onConfirmEvictionClicked. All pending work is kept as bits
 * in mDirtyFlags: 0x1 means the enable value changed, 0x2 the reason value changed, 0x4 the
 * presenter was replaced, and 0x8 a full rebind. setPresenter and the LiveData observers set bits
 * and request a rebind. executeBindings later takes and clears the bits and updates only the views
 * those bits cover.
 */
package com.gardarel.listings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardarel.listings.BR;
import com.gardarel.listings.R;

public class FragmentEvictionConfirmationBindingImpl extends FragmentEvictionConfirmationBinding implements com.gardarel.listings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 hold the root
        // ScrollView, the reason field and the confirm button, which have bound expressions and
        // are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvGuide, 4);
        sViewsWithIds.put(R.id.tilEvictionReason, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.btnNeverMind, 7);
        sViewsWithIds.put(R.id.controlGroup, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public FragmentEvictionConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEvictionConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the ids 0 and 1 used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags now that mapping has used them.
        this.btnConfirmEviction.setTag(null);
        this.etEvictionReason.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.gardarel.listings.generated.callback.OnClickListener(this, 1);
        // Sets up a full first pass so listeners and initial values are applied before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x8. That bit matches every mask in executeBindings (0xf,
                // 0xd, 0xe and 0x8), so it alone forces every view update.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only the presenter variable is recognised. Any other id returns false so the caller
        // knows nothing was set.
        if (BR.presenter == variableId) {
            setPresenter((com.gardarel.listings.reservation.evict.EvictionConfirmationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.gardarel.listings.reservation.evict.EvictionConfirmationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 is inside both 0xd and 0xe. A new presenter therefore makes both LiveData values
            // be re-read and their observers re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.gardarel.listings.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to
        // updateLiveDataRegistration: 0 for enableConfirmButton, 1 for reasonForEviction.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterEnableConfirmButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterReasonForEviction((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterEnableConfirmButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterEnableConfirmButton, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true tells the base class to schedule a
        // rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterReasonForEviction(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterReasonForEviction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while views
            // are being updated then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterEnableConfirmButtonGetValue = false;
        java.lang.String presenterReasonForEvictionGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterEnableConfirmButton = null;
        com.gardarel.listings.reservation.evict.EvictionConfirmationPresenter presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterReasonForEviction = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8. For example, setPresenter sets 0x4, and 0x4 & 0xd = 0x4,
                // so the enable value is read again.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (presenter != null) {
                            // read presenter.enableConfirmButton
                            presenterEnableConfirmButton = presenter.getEnableConfirmButton();
                        }
                        // Registering the current LiveData (null if there is no presenter) in slot
                        // 0 replaces the previous observer. After a presenter swap, the old
                        // LiveData stops driving this binding.
                        updateLiveDataRegistration(0, presenterEnableConfirmButton);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.enableConfirmButton.getValue())
                        presenterEnableConfirmButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterEnableConfirmButton != null ? presenterEnableConfirmButton.getValue() : null);
                }
                // 0xe is 0x2 | 0x4 | 0x8. If only the enable value changed, 0x1 & 0xe = 0, so the
                // reason field is left alone.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (presenter != null) {
                            // read presenter.reasonForEviction
                            presenterReasonForEviction = presenter.getReasonForEviction();
                        }
                        updateLiveDataRegistration(1, presenterReasonForEviction);

                        if (presenterReasonForEviction != null) {
                            // read presenter.reasonForEviction.getValue()
                            presenterReasonForEvictionGetValue = presenterReasonForEviction.getValue();
                        }
                }
        }
        // safeUnbox turns a null value, or a missing presenter, into false before it is handed to
        // enableIfTrue.
        if ((dirtyFlags & 0xdL) != 0) {

            com.gardarel.utils.BindingAdapterKt.enableIfTrue(this.btnConfirmEviction, presenterEnableConfirmButtonGetValue);
        }
        // This runs only on a full rebind (0x8), so the click listener and the text watcher are
        // attached once rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConfirmEviction.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEvictionReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEvictionReasonandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText skips the update when the text already matches. A change
        // echoed back from the field's own watcher therefore does not reset the cursor or loop.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEvictionReason, presenterReasonForEvictionGetValue);
        }
    }
    /**
     * Any click with no presenter set does nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.gardarel.listings.reservation.evict.EvictionConfirmationPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {









            presenter.onConfirmEvictionClicked();
        }
    }
    // Writes the edited text back into presenter.reasonForEviction
    private androidx.databinding.InverseBindingListener etEvictionReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of the reason field and copies the current text into
        // reasonForEviction. That setValue fires the observer in slot 1, setting 0x2. The
        // following rebind's setText then finds the text unchanged.
        @Override
        public void onChange() {
            // presenter.reasonForEviction != null
            boolean presenterReasonForEvictionJavaLangObjectNull = false;
            // presenter.reasonForEviction
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterReasonForEviction = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.gardarel.listings.reservation.evict.EvictionConfirmationPresenter presenter = mPresenter;
            // callbackArg_0
            java.lang.String callbackArg0 = null;



            // callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEvictionReason)
            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEvictionReason);

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {




                presenterReasonForEviction = presenter.getReasonForEviction();

                presenterReasonForEvictionJavaLangObjectNull = (presenterReasonForEviction) != (null);
                if (presenterReasonForEvictionJavaLangObjectNull) {




                    presenterReasonForEviction.setValue(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
