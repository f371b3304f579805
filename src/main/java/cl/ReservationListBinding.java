/*
 * Data-binding class for a reservation screen made of a toolbar and an Epoxy list, with no layout
 * variables. The public constructor maps the views and hands the toolbar and list to
 * ToolbarListBinding's fields through a private constructor. The class then tags the root and
 * schedules a first rebind. dirtyFlags follows the same set-on-invalidate, clear-on-execute cycle
 * as the other data bindings.
 */
package cl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;

public final class ReservationListBinding extends ToolbarListBinding {

    /**
     * Ids map to slots 1 and 2; slot 0 is the root, so mapBindings is asked for three slots.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.reservationListToolbar, 1);
        viewIdMap.put(R.id.reservationsList, 2);
    }

    /**
     * Java allows no statement before a constructor's super call, so the mapping is done as an
     * argument expression and forwarded.
     */
    public ReservationListBinding(DataBindingComponent component, View root) {

        this(component, root, mapBindings(component, root, 3, null, viewIdMap));
    }

    // Receives the views mapped once, before the super constructor runs
    private ReservationListBinding(DataBindingComponent component, View root, Object[] bindings) {

        // The casts assume slots 1 and 2 hold a Toolbar and an EpoxyRecyclerView as set up in
        // viewIdMap; other types would throw ClassCastException.
        super(component, root,
                (Toolbar) bindings[1],
                (EpoxyRecyclerView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root so data-binding lookups on that view can return this binding.
        setRootTag(root);

        synchronized (this) {
            // A nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {

        synchronized (this) {
            // Only clears the flag, because the layout has nothing to bind.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses the same flag value as the constructor to mark the binding pending again before
            // requesting a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // The layout declares no variables.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
