/*
 * Binds a layout of a ConstraintLayout holding a LoadingView, with no variables and no observed
 * data. It calls the AbstractBinding constructor first and maps the view tree afterwards into a
 * two-entry array, since the superclass takes only the root. A single dirty bit set to 1 requests
 * one executeBindings pass, which resets it to 0 and writes nothing to the views.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoadingViewBinding extends AbstractBinding {

   public static final SparseIntArray viewIdIndexes;

   public long dirtyFlags = -1L;

   /**
    * The LoadingView is found by id at slot 1; slot 0 is the ConstraintLayout.
    */
   private static SparseIntArray viewIdIndexes() {
      final SparseIntArray indexes = new SparseIntArray();
      indexes.put(R.id.loadingView, 1);
      return indexes;
   }

   public LoadingViewBinding(final DataBindingComponent bindingComponent, final View root) {
      super(bindingComponent,
            root);
      final Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIdIndexes);
      final LoadingView loadingView = ((LoadingView) bindings[1]);
      final ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
      // Clears the mapping tag on the ConstraintLayout, then stores this binding on root.
      constraintLayout.setTag(null);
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
