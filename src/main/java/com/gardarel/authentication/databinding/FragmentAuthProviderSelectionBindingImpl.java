/*
 * Binds an AuthProviderSelectionPresenter to the provider selection layout. It copies the
 * presenter's eight LiveData values into view text and visibility, and it routes clicks on two
 * buttons back to the presenter. A 64-bit dirty mask records what has changed: bits 0 to 7 stand
 * for the observed LiveData values, bit 8 for the presenter itself and bit 9 for a full bind.
 * setPresenter and the onChange handlers only set bits and request a rebind. executeBindings later
 * takes the mask and clears it under the lock, re-reads and re-registers each LiveData whose bit,
 * or bit 8 or 9, is set, and then updates only the views tied to those bits.
 */
package com.gardarel.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardarel.authentication.BR;
import com.gardarel.authentication.R;
import com.gardarel.authentication.generated.callback.OnClickListener;

public class FragmentAuthProviderSelectionBindingImpl extends FragmentAuthProviderSelectionBinding implements com.gardarel.authentication.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four views that have an id but no binding expression fixed slots 8 to 11 in
        // the bindings array; the views with expressions fill slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_constraint_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.loadingView, 10);
        sViewsWithIds.put(R.id.internalFacebookButton, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor: 1 for createAccountButton and 2 for btnSwitchMode.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAuthProviderSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-element array, slots 0 to 7 from the bound views
        // and slots 8 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAuthProviderSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, which matches the eight cases in
        // onFieldChange. The array indices follow the slot map; for example, slot 11 is the
        // internal Facebook LoginButton, slot 1 is tvTitle and slot 0 is the root ScrollView.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.facebook.login.widget.LoginButton) bindings[11]
            , (com.gardarel.utils.ui.LoadingView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Bound views have their tags reset to null once they have been mapped.
        this.btnSwitchMode.setTag(null);
        this.createAccountButton.setTag(null);
        this.facebookSignup.setTag(null);
        this.google.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.terms.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same root can
        // find it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first binding; it must run after both listeners are created, because that
        // pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x200 alone is enough, because
                // every mask tested in executeBindings includes bit 9 (for example 0x301 or
                // 0x380), so that pass reads all eight values and attaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; the lock is the same one the writers in
            // setPresenter and the onChange methods hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.presenter is recognised; any other id returns false, so the caller knows this
        // binding has no such variable.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            // The cast throws ClassCastException if variable is not an
            // AuthProviderSelectionPresenter.
            setPresenter((com.gardarel.authentication.authprovider.AuthProviderSelectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.gardarel.authentication.authprovider.AuthProviderSelectionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 8 is part of every per-value mask (0x301 through 0x380), so the next pass
            // re-reads all eight LiveData values from the new presenter and moves each observer to
            // them.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that presenter changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration. Slot
        // n belongs to one presenter LiveData and to dirty bit 1<<n; for example, slot 5 is
        // subtitleText and bit 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterTitleText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterShowSignupFooter((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterEmailAuthBtnTextRes((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePresenterSwitchModeBtnTextRes((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePresenterShowFacebookOption((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePresenterSubtitleText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePresenterGoogleAuthBtnTextRes((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePresenterFacebookAuthBtnTextRes((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangePresenterTitleText(androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterTitleText, int fieldId) {
        // LiveData changes arrive as BR._all; only then is the bit set and true returned, which
        // has the base class schedule a rebind. The seven handlers below follow the same pattern
        // for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowSignupFooter(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterShowSignupFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEmailAuthBtnTextRes(androidx.lifecycle.MediatorLiveData<java.lang.Integer> PresenterEmailAuthBtnTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterSwitchModeBtnTextRes(androidx.lifecycle.MediatorLiveData<java.lang.Integer> PresenterSwitchModeBtnTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShowFacebookOption(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterShowFacebookOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterSubtitleText(androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGoogleAuthBtnTextRes(androidx.lifecycle.MediatorLiveData<java.lang.Integer> PresenterGoogleAuthBtnTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterFacebookAuthBtnTextRes(androidx.lifecycle.MediatorLiveData<java.lang.Integer> PresenterFacebookAuthBtnTextRes, int fieldId) {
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
        // Copies the mask and clears it under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of null and false are what the views receive when the presenter or a
        // LiveData is null.
        java.lang.String presenterTitleTextGetValue = null;
        java.lang.Integer presenterEmailAuthBtnTextResGetValue = null;
        java.lang.Integer presenterFacebookAuthBtnTextResGetValue = null;
        boolean presenterShowSignupFooterGetValueUnboxed = false;
        boolean presenterShowFacebookOptionGetValueUnboxed = false;
        java.lang.Integer presenterSwitchModeBtnTextResGetValue = null;
        java.lang.Integer presenterGoogleAuthBtnTextResGetValue = null;
        com.gardarel.authentication.authprovider.AuthProviderSelectionPresenter presenter = mPresenter;
        java.lang.String presenterSubtitleTextGetValue = null;
        java.lang.Boolean presenterShowSignupFooterGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> presenterTitleText = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> presenterEmailAuthBtnTextRes = null;
        java.lang.Boolean presenterShowFacebookOptionGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterShowFacebookOption = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> presenterSwitchModeBtnTextRes = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterShowSignupFooter = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> presenterSubtitleText = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> presenterGoogleAuthBtnTextRes = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> presenterFacebookAuthBtnTextRes = null;

        // 0x3ff covers bits 0 to 9. When none of them is set, no LiveData is read, and every view
        // update below is skipped too, because each mask there lies within 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // This branch runs when titleText changed (bit 0), the presenter changed (bit 8) or a
            // full bind is due (bit 9). For example, dirtyFlags 0x1 takes only this branch, while
            // 0x100 takes all eight branches.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (presenter != null) {
                        // read presenter.titleText
                        presenterTitleText = presenter.getTitleText();
                    }
                    // Moves the slot-0 observer to the current titleText LiveData, or to none when
                    // it is null, so that later changes come back through onFieldChange as bit 0.
                    updateLiveDataRegistration(0, presenterTitleText);


                    if (presenterTitleText != null) {
                        // read presenter.titleText.getValue()
                        presenterTitleTextGetValue = presenterTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (presenter != null) {
                        // read presenter.showSignupFooter
                        presenterShowSignupFooter = presenter.getShowSignupFooter();
                    }
                    updateLiveDataRegistration(1, presenterShowSignupFooter);


                    if (presenterShowSignupFooter != null) {
                        // read presenter.showSignupFooter.getValue()
                        presenterShowSignupFooterGetValue = presenterShowSignupFooter.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset showSignupFooter
                    // passes false to visibleIfTrue instead of throwing on unboxing.
                    presenterShowSignupFooterGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowSignupFooterGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (presenter != null) {
                        // read presenter.emailAuthBtnTextRes
                        presenterEmailAuthBtnTextRes = presenter.getEmailAuthBtnTextRes();
                    }
                    updateLiveDataRegistration(2, presenterEmailAuthBtnTextRes);


                    if (presenterEmailAuthBtnTextRes != null) {
                        // read presenter.emailAuthBtnTextRes.getValue()
                        presenterEmailAuthBtnTextResGetValue = presenterEmailAuthBtnTextRes.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (presenter != null) {
                        // read presenter.showFacebookOption
                        presenterShowFacebookOption = presenter.getShowFacebookOption();
                    }
                    updateLiveDataRegistration(4, presenterShowFacebookOption);


                    if (presenterShowFacebookOption != null) {
                        // read presenter.showFacebookOption.getValue()
                        presenterShowFacebookOptionGetValue = presenterShowFacebookOption.getValue();
                    }


                    // As with the footer flag, a null showFacebookOption becomes false here.
                    presenterShowFacebookOptionGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowFacebookOptionGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (presenter != null) {
                        // read presenter.switchModeBtnTextRes
                        presenterSwitchModeBtnTextRes = presenter.getSwitchModeBtnTextRes();
                    }
                    updateLiveDataRegistration(3, presenterSwitchModeBtnTextRes);


                    if (presenterSwitchModeBtnTextRes != null) {
                        // read presenter.switchModeBtnTextRes.getValue()
                        presenterSwitchModeBtnTextResGetValue = presenterSwitchModeBtnTextRes.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (presenter != null) {
                        // read presenter.subtitleText
                        presenterSubtitleText = presenter.getSubtitleText();
                    }
                    updateLiveDataRegistration(5, presenterSubtitleText);


                    if (presenterSubtitleText != null) {
                        // read presenter.subtitleText.getValue()
                        presenterSubtitleTextGetValue = presenterSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (presenter != null) {
                        // read presenter.googleAuthBtnTextRes
                        presenterGoogleAuthBtnTextRes = presenter.getGoogleAuthBtnTextRes();
                    }
                    updateLiveDataRegistration(6, presenterGoogleAuthBtnTextRes);


                    if (presenterGoogleAuthBtnTextRes != null) {
                        // read presenter.googleAuthBtnTextRes.getValue()
                        presenterGoogleAuthBtnTextResGetValue = presenterGoogleAuthBtnTextRes.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (presenter != null) {
                        // read presenter.facebookAuthBtnTextRes
                        presenterFacebookAuthBtnTextRes = presenter.getFacebookAuthBtnTextRes();
                    }
                    updateLiveDataRegistration(7, presenterFacebookAuthBtnTextRes);


                    if (presenterFacebookAuthBtnTextRes != null) {
                        // read presenter.facebookAuthBtnTextRes.getValue()
                        presenterFacebookAuthBtnTextResGetValue = presenterFacebookAuthBtnTextRes.getValue();
                    }
            }
        }
        // Views are touched only for the bits that changed. The resource-id Integer is passed as
        // it is to textResourceId and may be null.
        if ((dirtyFlags & 0x308L) != 0) {

            com.gardarel.utils.BindingAdapterKt.textResourceId(this.btnSwitchMode, presenterSwitchModeBtnTextResGetValue);
        }
        // Listeners are attached only on a full bind (bit 9). They read mPresenter when a click
        // happens, so a later presenter change needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnSwitchMode.setOnClickListener(mCallback2);
            this.createAccountButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.gardarel.utils.BindingAdapterKt.textResourceId(this.createAccountButton, presenterEmailAuthBtnTextResGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.gardarel.utils.BindingAdapterKt.textResourceId(this.facebookSignup, presenterFacebookAuthBtnTextResGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.gardarel.utils.BindingAdapterKt.visibleIfTrue(this.facebookSignup, presenterShowFacebookOptionGetValueUnboxed);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.gardarel.utils.BindingAdapterKt.textResourceId(this.google, presenterGoogleAuthBtnTextResGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.gardarel.utils.BindingAdapterKt.visibleIfTrue(this.terms, presenterShowSignupFooterGetValueUnboxed);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // setText receives null when the presenter or the subtitleText LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, presenterSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, presenterTitleTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 routes to the email auth
        // action and 2 to the mode switch.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.gardarel.authentication.authprovider.AuthProviderSelectionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A null presenter makes the click a no-op; mPresenter is copied to a local first,
                // so a concurrent setPresenter cannot null it between the check and the call.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onAuthEmailButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.gardarel.authentication.authprovider.AuthProviderSelectionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // Same null guard for the switch-mode click.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onSwitchModeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.titleText
        flag 1 (0x2L): presenter.showSignupFooter
        flag 2 (0x4L): presenter.emailAuthBtnTextRes
        flag 3 (0x8L): presenter.switchModeBtnTextRes
        flag 4 (0x10L): presenter.showFacebookOption
        flag 5 (0x20L): presenter.subtitleText
        flag 6 (0x40L): presenter.googleAuthBtnTextRes
        flag 7 (0x80L): presenter.facebookAuthBtnTextRes
        flag 8 (0x100L): presenter
        flag 9 (0x200L): null
    flag mapping end*/
}
