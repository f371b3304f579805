/*
 * Scroll helpers for an EpoxyRecyclerView. One queues a CancelOrScrollRunnable on the view's
 * message queue. The other smooth-scrolls toward the last items using FixedSpanScroller.
 */
package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.runnables.CancelOrScrollRunnable;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class EpoxyScrollUtils {
    public static final void scrollToTop(EpoxyRecyclerView epoxyRecyclerView) {
        epoxyRecyclerView.post(new CancelOrScrollRunnable(epoxyRecyclerView, 1));
    }

    public static final void smoothScrollNearEnd(EpoxyRecyclerView epoxyRecyclerView) {
        int itemCount;
        RecyclerView.Adapter<?> adapter = epoxyRecyclerView.getAdapter();
        // A missing adapter counts as zero items, which makes the target position 0.
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            itemCount = 0;
        }
        // Two items before the end, never below position 0.
        int targetPosition = itemCount - 2 >= 0 ? itemCount - 2 : 0;
        Context context = epoxyRecyclerView.getContext();
        FixedSpanScroller fixedSpanScroller = new FixedSpanScroller(context, -1);
        // For 10 items the target is position 8; for 0 or 1 items it is 0.
        fixedSpanScroller.setTargetPosition(targetPosition);
        RecyclerView.LayoutManager layoutManager = epoxyRecyclerView.getLayoutManager();
        // Without a layout manager nothing scrolls and the scroller is dropped.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(fixedSpanScroller);
        }
    }
}
