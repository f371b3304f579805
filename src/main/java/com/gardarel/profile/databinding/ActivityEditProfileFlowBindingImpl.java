/*
 * Drives the next button: its text resource comes from the presenter, its visibility and enabled
 * state from two activity LiveData flags, and its click goes to the presenter. setPresenter,
 * setActivity, invalidateAll and LiveData observers raise bits in mDirtyFlags under the object
 * lock. executeBindings snapshots and clears them, rereads only the sources whose bits are set,
 * re-registers three numbered LiveData slots and then writes the button. The single listener is
 * created once and reads the presenter only when clicked.
 */
package com.gardarel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardarel.profile.BR;
import com.gardarel.profile.R;

public class ActivityEditProfileFlowBindingImpl extends ActivityEditProfileFlowBinding implements com.gardarel.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only navContainerView is found by id, at index 2; index 0 is the root layout and 1 the
        // next button, both found by binding tags.
        sViewsWithIds.put(R.id.navContainerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    
    /**
     * Pending-work bits, named in the flag mapping at the end; invalidateAll in the constructor
     * replaces the all-ones start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProfileFlowBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 array slots: root at 0, nextButton at 1, navContainerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots: 0 activity.enableNextButton, 1 presenter.nextButtonTextRes, 2
        // activity.showNextButton, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // The root layout is kept only in this private field, since the base class has none for
        // it; its tag is cleared like the next button's.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        // After the root records this binding, the single click listener is built with source id 1
        // and invalidateAll schedules the first full pass.
        setRootTag(root);
        // listeners
        mCallback10 = new com.gardarel.profile.generated.callback.OnClickListener(this, 1);
        // runs the bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reruns everything, since each mask in executeBindings (0x2a, 0x35,
                // 0x31, 0x34, 0x20) contains it.
                mDirtyFlags = 0x20L;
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
        // True only for BR.presenter and BR.activity; an object of the wrong type for either fails
        // its cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.gardarel.profile.edit.flow.EditProfileFlowPresenter) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.gardarel.profile.edit.flow.EditProfileFlowActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.gardarel.profile.edit.flow.EditProfileFlowPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 appears only in mask 0x2a, so a new presenter refreshes only the button text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.gardarel.profile.edit.flow.EditProfileFlowActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is in masks 0x31 and 0x34, so a new activity rereads both button flags but not
            // the text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 come from the activity and slot 1 from the presenter; each handler raises
        // its bit and returns true only for fieldId BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityEnableNextButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterNextButtonTextRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeActivityShowNextButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityEnableNextButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ActivityEnableNextButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterNextButtonTextRes(androidx.lifecycle.LiveData<java.lang.Integer> PresenterNextButtonTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityShowNextButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ActivityShowNextButton, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so bits raised during the view writes lead to
            // another pass.
            mDirtyFlags = 0;
        }
        com.gardarel.profile.edit.flow.EditProfileFlowPresenter presenter = mPresenter;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterNextButtonTextRes = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> activityEnableNextButton = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> activityShowNextButton = null;
        boolean activityEnableNextButtonGetValueUnbox = false;
        java.lang.Integer presenterNextButtonTextResGetValue = null;
        com.gardarel.profile.edit.flow.EditProfileFlowActivity activity = mActivity;
        boolean activityShowNextButtonGetValueUnbox = false;
        java.lang.Boolean activityEnableNextButtonGetValue = null;
        java.lang.Boolean activityShowNextButtonGetValue = null;

        // 0x2a is text res (0x2), presenter (0x8) and full invalidate (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {



                if (presenter != null) {
                    // read presenter.nextButtonTextRes
                    presenterNextButtonTextRes = presenter.getNextButtonTextRes();
                }
                updateLiveDataRegistration(1, presenterNextButtonTextRes);


                if (presenterNextButtonTextRes != null) {
                    // read presenter.nextButtonTextRes.getValue()
                    presenterNextButtonTextResGetValue = presenterNextButtonTextRes.getValue();
                }
        }
        // 0x35 merges the two inner masks so a pass touching neither flag skips both; e.g. only
        // showNextButton changing gives 0x4, which passes 0x35 and 0x34 but not 0x31, so only
        // visibility is reapplied.
        if ((dirtyFlags & 0x35L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (activity != null) {
                        // read activity.enableNextButton
                        activityEnableNextButton = activity.getEnableNextButton();
                    }
                    // A null LiveData unregisters slot 0, so a replaced activity no longer drives
                    // the button.
                    updateLiveDataRegistration(0, activityEnableNextButton);


                    // With no activity, LiveData or value, safeUnbox yields false, so the button
                    // ends up disabled.
                    if (activityEnableNextButton != null) {
                        // read activity.enableNextButton.getValue()
                        activityEnableNextButtonGetValue = activityEnableNextButton.getValue();
                    }


                    // read safeUnbox(activity.enableNextButton.getValue())
                    activityEnableNextButtonGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(activityEnableNextButtonGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (activity != null) {
                        // read activity.showNextButton
                        activityShowNextButton = activity.getShowNextButton();
                    }
                    updateLiveDataRegistration(2, activityShowNextButton);


                    // Likewise a missing showNextButton value gives false for visibleIfTrue.
                    if (activityShowNextButton != null) {
                        // read activity.showNextButton.getValue()
                        activityShowNextButtonGetValue = activityShowNextButton.getValue();
                    }


                    // read safeUnbox(activity.showNextButton.getValue())
                    activityShowNextButtonGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(activityShowNextButtonGetValue);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // With no presenter or no value, textResourceId receives a null Integer.
            com.gardarel.utils.BindingAdapterKt.textResourceId(this.nextButton, presenterNextButtonTextResGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.gardarel.utils.BindingAdapterKt.visibleIfTrue(this.nextButton, activityShowNextButtonGetValueUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.nextButton.setEnabled(activityEnableNextButtonGetValueUnbox);
        }
        // The listener is attached only on a full invalidate; it reads mPresenter when clicked, so
        // presenter changes need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.nextButton.setOnClickListener(mCallback10);
        }
    }
    /**
     * sourceId is not checked because mCallback10 is the only listener; the presenter is copied to
     * a local so the null test and the onNextClicked call use the same object, and a click with no
     * presenter does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardarel.profile.edit.flow.EditProfileFlowPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNotNull = false;



        presenterJavaLangObjectNull = (presenter) == (null);
        presenterJavaLangObjectNotNull = !presenterJavaLangObjectNull;
        if (presenterJavaLangObjectNotNull) {




            presenter.onNextClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity.enableNextButton
        flag 1 (0x2L): presenter.nextButtonTextRes
        flag 2 (0x4L): activity.showNextButton
        flag 3 (0x8L): presenter
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}
