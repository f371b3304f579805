/*
 * Base binding exposing an EpoxyRecyclerView, its SwipeRefreshLayout and a snackbar anchor view,
 * with zero observable data slots.
 */
package app.binding3;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
   public final EpoxyRecyclerView recyclerView;

   public final SwipeRefreshLayout refreshLayout;

   public final View snackBarAnchor;

   /**
    * The anchor view comes before the SwipeRefreshLayout in the arguments, unlike the field order.
    */
   public RecyclerRefreshBinding(Object obj, View view, EpoxyRecyclerView epoxyRecyclerView, View view2,
      SwipeRefreshLayout swipeRefreshLayout) {
      super(obj, view, 0);
      this.recyclerView = epoxyRecyclerView;
      this.snackBarAnchor = view2;
      this.refreshLayout = swipeRefreshLayout;
   }
}
