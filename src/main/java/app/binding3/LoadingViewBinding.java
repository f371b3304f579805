package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Binding for a layout with no binding expressions. The flags only track whether the first pass
 * has run.
 */
public final class LoadingViewBinding extends AbstractBinding {

   public static final SparseIntArray viewIdIndexes;

   public long dirtyFlags = -1L;

   private static SparseIntArray viewIdIndexes() {
      final SparseIntArray indexes = new SparseIntArray();
      indexes.put(R.id.loadingView, 1);
      return indexes;
   }

   public LoadingViewBinding(final BindingComponent bindingComponent, final View root) {
      super(bindingComponent,
            root);
      // Two slots: 0 is the root ConstraintLayout, 1 is loadingView from viewIdIndexes.
      final Object[] bindings = ViewDataBinding.mapBindings(root, 2, viewIdIndexes);
      final LoadingView loadingView = ((LoadingView) bindings[1]);
      final ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
      constraintLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
   public final boolean onFieldChange(final int position, final int n, final Object object) {
      return false;
   }

}
