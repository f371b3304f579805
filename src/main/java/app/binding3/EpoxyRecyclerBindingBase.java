/*
 * Abstract holder for a single EpoxyRecyclerView, with a refreshList hook that each subclass must
 * supply.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class EpoxyRecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRecycler;

  public EpoxyRecyclerBindingBase(Object _bindingComponent, View _root,
      EpoxyRecyclerView epoxyRecycler) {
    super(_bindingComponent, _root, 0);
    this.epoxyRecycler = epoxyRecycler;
  }

  /**
   * Subclasses decide what refreshing means; EpoxyRecyclerBinding leaves it empty.
   */
  public abstract void refreshList();
}
