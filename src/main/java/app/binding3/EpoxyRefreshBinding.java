/*
 * Binds a layout built from a SwipeRefreshLayout, an EpoxyRecyclerView and a snackbar anchor view,
 * with no variables and no observed data. The public constructor maps the view tree into a
 * three-entry array and hands it to the private one, which passes the views up to
 * RecyclerRefreshBinding. The methods here only set dirtyFlags to 0 or 1: 1 requests one
 * executeBindings pass, which just resets it to 0 without touching any view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Provides both an [EpoxyRecyclerView] and a [SwipeRefreshLayout].
 */
public final class EpoxyRefreshBinding extends RecyclerRefreshBinding {

   public static final SparseIntArray viewIdIndexes;

   public long dirtyFlags = -1L;

   /**
    * Views reached by id get fixed slots in the array mapBindings fills: the recycler at 1 and the
    * anchor at 2, while slot 0 holds the SwipeRefreshLayout.
    */
   private static SparseIntArray viewIdIndexes() {
      final SparseIntArray indexes = new SparseIntArray();
      indexes.put(R.id.epoxyRecyclerView, 1);
      indexes.put(R.id.snackBarAnchorView, 2);
      return indexes;
   }

   public EpoxyRefreshBinding(final DataBindingComponent bindingComponent, final View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
   }

   private EpoxyRefreshBinding(final DataBindingComponent bindingComponent, final View root,
         final Object[] bindings) {
      super(bindingComponent,
            root,
            ((EpoxyRecyclerView) bindings[1]),
            ((View) bindings[2]),
            ((SwipeRefreshLayout) bindings[0]));
      // Clears the tag mapBindings used to find the refresh layout, then stores this binding on
      // root under R.id.dataBinding.
      this.refreshLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   static {
      viewIdIndexes = viewIdIndexes();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   /**
    * The layout has no variables.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public final boolean onFieldChange(final int position, final Object object, final int n) {
      return false;
   }

}
