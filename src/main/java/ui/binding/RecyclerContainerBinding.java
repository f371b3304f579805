/*
 * Holds an EpoxyRecyclerView and its ConstraintLayout root; getRoot returns the root, not the
 * recycler.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecycler;

  /**
   * The recycler parameter is stored in the epoxyRecycler field.
   */
  public RecyclerContainerBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView recycler) {
	this.rootView = rootView;
	this.epoxyRecycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
	return rootView;
  }
}
