/*
 * Same shape as RecyclerContainerBinding: an EpoxyRecyclerView field plus the ConstraintLayout
 * root that getRoot returns.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRecycler;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root first, even though the recycler field is declared first.
   */
  public RecyclerLayoutBinding(
	  @NonNull ConstraintLayout rootView,
	  @NonNull EpoxyRecyclerView epoxyRecycler
  ) {
	this.epoxyRecycler = epoxyRecycler;
	this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
	return rootView;
  }
}
