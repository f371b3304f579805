/*
 * Concrete binding for fragment_inbox_tab. It fills the parent's view fields from a slot array and
 * tracks pending work in one dirty-flag word guarded by this object's lock. The constructor fills
 * a six-slot array via mapBindings, tags the root and marks itself dirty. setVariable routes the
 * presenter variable to setPresenter, and executeBindings clears the flags without setting any
 * view property.
 */
package com.gardarel.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardarel.chat.BR;
import com.gardarel.chat.R;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public class FragmentInboxTabBindingImpl extends FragmentInboxTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, which is why the numbers start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalProgressBar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.epoxyList, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.retryView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInboxTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root plus the five IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInboxTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow sViewsWithIds; for example, epoxyList was put at 3, so bindings[3]
        // becomes the parent's epoxyList. The 0 observed fields matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (com.gardarel.utils.ui.LoadingView) bindings[4]
            , (com.gardarel.utils.ui.RetryView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that with
        // a single nonzero flag and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this like every write to mDirtyFlags, so a change made on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable ID returns false so the caller knows it was not taken. A
        // non-presenter object for this ID fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.gardarel.chat.tab.InboxTabPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.gardarel.chat.tab.InboxTabPresenter Presenter) {
        // Only stores the value; mDirtyFlags is left as it is.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view property is set, so clearing the flags under the lock is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
