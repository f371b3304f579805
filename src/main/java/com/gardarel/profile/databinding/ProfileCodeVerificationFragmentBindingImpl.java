/*
 * Concrete binding for the code-verification screen that keeps the presenter's LiveData and the
 * views in sync. Four bits in mDirtyFlags record what changed: 0x1 for the enableVerifyButton
 * LiveData, 0x2 for the enteredCode LiveData, 0x4 for a new presenter and 0x8 for a full
 * invalidation. Change callbacks and setPresenter set bits and request a rebind; executeBindings
 * takes and clears the bits, re-registers observers and updates only the views whose masks match.
 * Text typed into etCode flows back through an inverse listener, and button clicks reach the
 * presenter through a single callback.
 */
package com.gardarel.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.profile.BR;
import com.gardarel.profile.R;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationPresenter;
import com.gardarel.profile.generated.callback.OnClickListener;
import com.gardarel.repositories.Resource;

public class ProfileCodeVerificationFragmentBindingImpl extends ProfileCodeVerificationFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Untagged views get fixed slots 3 to 7 in the array that mapBindings fills; as the
        // constructor casts show, slots 0 to 2 hold the root, etCode and btnSendCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tilCode, 4);
        sViewsWithIds.put(R.id.progressVerifying, 5);
        sViewsWithIds.put(R.id.tvVerifying, 6);
        sViewsWithIds.put(R.id.grpVerifying, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Write half of the two-way binding on etCode: it reads the current text and stores it into
     * presenter.enteredCode, and with no presenter or no LiveData the typed text is dropped.
     * Storing the text changes the LiveData, which sets bit 0x2 and later writes the same text
     * back to etCode.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.enteredCode.getValue()
            //         is presenter.enteredCode.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            ProfileCodeVerificationPresenter presenter = mPresenter;
            // presenter.enteredCode
            MutableLiveData<String> presenterEnteredCode = null;
            // presenter.enteredCode != null
            boolean presenterEnteredCodeJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterEnteredCode = presenter.getEnteredCode();

                presenterEnteredCodeJavaLangObjectNull = (presenterEnteredCode) != (null);
                if (presenterEnteredCodeJavaLangObjectNull) {

                    presenterEnteredCode.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ProfileCodeVerificationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileCodeVerificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for enableVerifyButton and slot 1 for
        // enteredCode, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (TextInputEditText) bindings[1]
            , (Group) bindings[7]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[6]
            );
        this.btnSendCode.setTag(null);
        this.etCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback, so _internalCallbackOnClick does not check it.
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies all three masks in executeBindings (0xd, 0xe and 0x8), so a
                // full invalidation rewrites the button state, the listeners and the text.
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
        // Only BR.presenter is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.presenter == variableId) {
            setPresenter((ProfileCodeVerificationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ProfileCodeVerificationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 marks both presenter-derived reads dirty; executeBindings then re-registers
            // observers on the new presenter's LiveData, dropping those of the old one.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs listeners on this binding; requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterEnableVerifyButton((MediatorLiveData<Resource<Boolean>>) object, fieldId);
            case 1 :
                return onChangePresenterEnteredCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterEnableVerifyButton(MediatorLiveData<Resource<Boolean>> PresenterEnableVerifyButton, int fieldId) {
        // Only the whole-value change id marks the button dirty; other field ids return false and
        // leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnteredCode(MutableLiveData<String> PresenterEnteredCode, int fieldId) {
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
        // Reading and clearing the flags under one lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter.enableVerifyButton.getValue()
        Resource<Boolean> presenterEnableVerifyButtonGetValue = null;
        // presenter.enableVerifyButton
        MediatorLiveData<Resource<Boolean>> presenterEnableVerifyButton = null;
        // presenter
        ProfileCodeVerificationPresenter presenter = mPresenter;
        // presenter.enteredCode.getValue()
        String presenterEnteredCodeGetValue = null;
        // presenter.enteredCode
        MutableLiveData<String> presenterEnteredCode = null;
        // presenter.enableVerifyButton.getValue().getData()
        Boolean presenterEnableVerifyButtonGetValueData = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8|0x4|0x1: the button state is recomputed only on a full invalidation, a
            // new presenter or a change to enableVerifyButton.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read presenter != null ? presenter.enableVerifyButton : null
                    presenterEnableVerifyButton = ((presenter != null) ? (presenter.getEnableVerifyButton()) : (null));
                    // Registering under slot 0 routes this LiveData's changes to case 0 of
                    // onFieldChange; passing null when there is no presenter removes the previous
                    // registration.
                    updateLiveDataRegistration(0, presenterEnableVerifyButton);
                    // read presenter.enableVerifyButton.getValue()
                    presenterEnableVerifyButtonGetValue = ((presenterEnableVerifyButton != null) ? (presenterEnableVerifyButton.getValue()) : (null));

                    // read presenter.enableVerifyButton.getValue() != null ? presenter.enableVerifyButton.getValue().getData() : null
                    presenterEnableVerifyButtonGetValueData = ((presenterEnableVerifyButtonGetValue != null) ? (presenterEnableVerifyButtonGetValue.getData()) : (null));
            }
            // 0xe is 0x8|0x4|0x2; for example, a keystroke that sets only 0x2 skips the button
            // block and refreshes only etCode's text.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read presenter.enteredCode
                    presenterEnteredCode = ((presenter != null) ? (presenter.getEnteredCode()) : (null));
                    updateLiveDataRegistration(1, presenterEnteredCode);

                        // read presenter.enteredCode == null ? null : presenter.enteredCode.getValue()
                        presenterEnteredCodeGetValue = ((presenterEnteredCode == null) ? (null) : (presenterEnteredCode.getValue()));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns null Resource data into false, so the button stays disabled until
            // the presenter supplies a true value.
            this.btnSendCode.setEnabled(ViewDataBinding.safeUnbox(presenterEnableVerifyButtonGetValueData));
        }
        // The click listener and text watcher are installed only on a full invalidation, because
        // they read mPresenter when fired rather than capturing it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSendCode.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etCode, presenterEnteredCodeGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter
        ProfileCodeVerificationPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // Clicks are ignored while no presenter is bound.
            presenter.onVerifyCodeClicked();
        }
    }
}
