/*
 * Holds a row's ConstraintLayout root and title TextView directly, without data binding; getRoot
 * hands that root to BindingRoot users.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingRoot;

public final class TextRowBinding implements BindingRoot {

   public final TextView title;

   public final ConstraintLayout root;

   public TextRowBinding(final ConstraintLayout root, final TextView title) {
      this.root = root;
      this.title = title;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

}
