/*
 * Binds an item layout with a ConstraintLayout root, an icon ImageView and a title TextView; it
 * declares no variables and observes no data. The public constructor maps the views into a
 * three-entry array, passes the ConstraintLayout to ConstraintBinding as container and registers
 * this binding on the root. Binding passes only clear the single dirty bit.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardarel.js.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTitleItemBinding extends ConstraintBinding {

   public static final SparseIntArray viewIdIndexes;

   public long dirtyFlags = -1L;

   /**
    * imgIcon and title are located by id at slots 1 and 2; slot 0 holds the ConstraintLayout.
    */
   private static SparseIntArray viewIdIndexes() {
      final SparseIntArray indexes = new SparseIntArray();
      indexes.put(R.id.imgIcon, 1);
      indexes.put(R.id.title, 2);
      return indexes;
   }

   public ImageTitleItemBinding(final DataBindingComponent bindingComponent, final View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
   }

   private ImageTitleItemBinding(final DataBindingComponent bindingComponent, final View root,
         final Object[] bindings) {
      super(bindingComponent,
            root,
            ((ConstraintLayout) bindings[0]));
      final ImageView imageView = ((ImageView) bindings[1]);
      final TextView textView = ((TextView) bindings[2]);
      this.container.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         // 1 marks one pending pass; requestRebind schedules executeBindings, which clears it,
         // after which hasPendingBindings returns false.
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

   /**
    * With zero observable slots there is no field change to handle, so false is returned for any
    * input.
    */
   @Override
   public final boolean onFieldChange(final int position, final Object object, final int n) {
      return false;
   }

}
