/*
 * Binds the reservations list screen through the data binding library. The public constructor maps
 * the inflated tree into three slots: the root at 0, the toolbar at 1 and the list at 2. It passes
 * the toolbar and list to the superclass, tags the root and marks everything dirty. With no
 * variables or observed fields, a scheduled rebind only resets the dirty flag.
 */
package com.gardarel.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardarel.chat.R;

public class FragmentReservationsListBindingImpl extends FragmentReservationsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; the slot count of 3 passed to
        // mapBindings must cover the highest slot, 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reservationListToolbar, 1);
        sViewsWithIds.put(R.id.reservationsList, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReservationsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReservationsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can later return it for
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this bit makes hasPendingBindings report true until executeBindings runs
                // and clears it.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
