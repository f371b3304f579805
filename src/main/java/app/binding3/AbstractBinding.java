/*
 * Base binding for layouts with no observable data slots, passing zero upward.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {
   public AbstractBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
