/*
 * Sets tvEmail and tvPhone text from the presenter's LiveData, passes its email-verified flag to
 * the resend button, and routes four button clicks to presenter methods. setPresenter,
 * invalidateAll and LiveData observers record their changes as bits in mDirtyFlags under the
 * object lock. executeBindings then snapshots and clears those bits, rereads only the sources
 * whose bits are set, re-registers observers on three numbered slots and writes the views. Clicks
 * go through one dispatcher keyed by each listener's source id.
 */
package com.gardarel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardarel.profile.BR;
import com.gardarel.profile.R;

public class ActivityEditPrivateProfileBindingImpl extends ActivityEditPrivateProfileBinding implements com.gardarel.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed by id to their index in the bindings
     * array; indices 0 to 6 belong to the seven views found by binding tags, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgEmailIcon, 7);
        sViewsWithIds.put(R.id.tvEmailTitle, 8);
        sViewsWithIds.put(R.id.tvEmailVerificationStatus, 9);
        sViewsWithIds.put(R.id.imgEmailVerified, 10);
        sViewsWithIds.put(R.id.imgPhoneIcon, 11);
        sViewsWithIds.put(R.id.tvPhoneTitle, 12);
        sViewsWithIds.put(R.id.tvPhoneVerificationStatus, 13);
        sViewsWithIds.put(R.id.imgPhoneVerified, 14);
        sViewsWithIds.put(R.id.barrierButtonsTop, 15);
        sViewsWithIds.put(R.id.imgPasswordIcon, 16);
        sViewsWithIds.put(R.id.tvPasswordTitle, 17);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The four click listeners are created once in the constructor with source ids 1 to 4 and each
     * calls back into _internalCallbackOnClick with its id; none depends on the presenter, which
     * is read only at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    
    /**
     * Pending-work bits, named in the flag mapping at the end; the all-ones start value is
     * replaced by 0x10 when the constructor calls invalidateAll, and later reads and writes hold
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityEditPrivateProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17: the seven tagged views plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEditPrivateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, 0 userEmail, 1 userPhoneText and 2 emailVerified, as
        // used by onFieldChange and updateLiveDataRegistration; the casts pick each view out of
        // the mapped array by index.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Drops the binding tags that mapBindings used to find these seven views, leaving each
        // view tag null.
        this.btnAddVerifyPhone.setTag(null);
        this.btnChangePassword.setTag(null);
        this.btnChangePhone.setTag(null);
        this.btnResendEmailConfirmation.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPhone.setTag(null);
        // Records this binding on the root view; the four listeners are then built, and
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        // listeners
        mCallback4 = new com.gardarel.profile.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.gardarel.profile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gardarel.profile.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.gardarel.profile.generated.callback.OnClickListener(this, 1);
        // runs the bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c, 0x10) includes that bit, so the next pass
                // rereads all sources and reattaches all listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a LiveData change not yet executed, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.presenter; an object of the wrong type passed
        // with BR.presenter fails the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so the next pass rereads and re-registers all
            // three LiveData from the new presenter; it is not in 0x10, so the listeners stay as
            // they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterUserEmail((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterUserPhoneText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterEmailVerified((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterUserEmail(androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterUserEmail, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; only then is bit 0x1 raised and true
        // returned, and that bit is in mask 0x19 alone, so just tvEmail is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterUserPhoneText(androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterUserPhoneText, int fieldId) {
        // Bit 0x2 feeds only mask 0x1a, so only tvPhone is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEmailVerified(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterEmailVerified, int fieldId) {
        // Bit 0x4 feeds only mask 0x1c, so only the hideIfTrue call reruns.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that lands while
            // views are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterUserEmail = null;
        java.lang.String presenterUserEmailGetValue = null;
        java.lang.String presenterUserPhoneTextGetValue = null;
        com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter presenter = mPresenter;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterEmailVerified = null;
        boolean presenterEmailVerifiedGetValueUnbox = false;
        java.lang.Boolean presenterEmailVerifiedGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterUserPhoneText = null;

        // 0x19 is userEmail (0x1), presenter (0x8) and full invalidate (0x10); for example a
        // userEmail change alone gives 0x1, so this block and the tvEmail write run while the
        // phone and verified blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (presenter != null) {
                    // read presenter.userEmail
                    PresenterUserEmail = presenter.getUserEmail();
                }
                // Called even with a null LiveData: slot 0 then drops its old observer, and after
                // a presenter swap it moves to the new LiveData.
                updateLiveDataRegistration(0, PresenterUserEmail);


                if (PresenterUserEmail != null) {
                    // read presenter.userEmail.getValue()
                    presenterUserEmailGetValue = PresenterUserEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (presenter != null) {
                    // read presenter.userPhoneText
                    PresenterUserPhoneText = presenter.getUserPhoneText();
                }
                updateLiveDataRegistration(1, PresenterUserPhoneText);


                if (PresenterUserPhoneText != null) {
                    // read presenter.userPhoneText.getValue()
                    presenterUserPhoneTextGetValue = PresenterUserPhoneText.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (presenter != null) {
                    // read presenter.emailVerified
                    PresenterEmailVerified = presenter.getEmailVerified();
                }
                updateLiveDataRegistration(2, PresenterEmailVerified);


                // A missing presenter, LiveData or value all end as false through safeUnbox, so
                // hideIfTrue then receives false.
                if (PresenterEmailVerified != null) {
                    // read presenter.emailVerified.getValue()
                    presenterEmailVerifiedGetValue = PresenterEmailVerified.getValue();
                }


                // read safeUnbox(presenter.emailVerified.getValue())
                presenterEmailVerifiedGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterEmailVerifiedGetValue);
        }
        // Listeners are attached only on a full invalidate, since they read mPresenter at click
        // time and need no update when the presenter changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAddVerifyPhone.setOnClickListener(mCallback2);
            this.btnChangePassword.setOnClickListener(mCallback4);
            this.btnChangePhone.setOnClickListener(mCallback3);
            this.btnResendEmailConfirmation.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.gardarel.utils.BindingAdapterKt.hideIfTrue(this.btnResendEmailConfirmation, presenterEmailVerifiedGetValueUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, presenterUserEmailGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, presenterUserPhoneTextGetValue);
        }
    }
    /**
     * Serves source id 1, the resend button; the presenter is copied to a local once so the null
     * check and the call see the same object, and a click with no presenter does nothing.
     */
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNotNull = false;



        presenterJavaLangObjectNull = (presenter) == (null);
        presenterJavaLangObjectNotNull = !presenterJavaLangObjectNull;
        if (presenterJavaLangObjectNotNull) {




            presenter.onResendConfirmationEmailClicked();
        }
    }
    /**
     * Serves source id 2, btnAddVerifyPhone.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNotNull = false;



        presenterJavaLangObjectNull = (presenter) == (null);
        presenterJavaLangObjectNotNull = !presenterJavaLangObjectNull;
        if (presenterJavaLangObjectNotNull) {




            presenter.onPhoneActionButtonClicked();
        }
    }
    /**
     * Serves source id 3, btnChangePhone, with the same presenter call as id 2.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNotNull = false;



        presenterJavaLangObjectNull = (presenter) == (null);
        presenterJavaLangObjectNotNull = !presenterJavaLangObjectNull;
        if (presenterJavaLangObjectNotNull) {




            presenter.onPhoneActionButtonClicked();
        }
    }
    /**
     * Serves source id 4, btnChangePassword.
     */
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNotNull = false;



        presenterJavaLangObjectNull = (presenter) == (null);
        presenterJavaLangObjectNotNull = !presenterJavaLangObjectNull;
        if (presenterJavaLangObjectNotNull) {




            presenter.onChangePasswordClicked();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each helper's suffix is one less than the source id it serves, e.g. id 4 goes to
        // _internalCallbackOnClick3; ids outside 1 to 4 are ignored.
        switch(sourceId) {
            case 4: {
                _internalCallbackOnClick3(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick0(sourceId , callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.userEmail
        flag 1 (0x2L): presenter.userPhoneText
        flag 2 (0x4L): presenter.emailVerified
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
