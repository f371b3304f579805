/*
 * Base binding that keeps a ConstraintLayout as container and registers zero observable data slots
 * with ViewDataBinding.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding{
   public final ConstraintLayout container;

   public ConstraintBinding(Object obj, View view, ConstraintLayout constraintLayout) {
      super(obj, view, 0);
      this.container = constraintLayout;
   }
}
