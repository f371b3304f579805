package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.runnables.CancelOrScrollRunnable;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class EpoxyScrollUtils {
    public static final void scrollToTop(EpoxyRecyclerView epoxyRecyclerView) {
        // Posted to the view's queue, so it runs later on the UI thread, not inside this call.
        epoxyRecyclerView.post(new CancelOrScrollRunnable(epoxyRecyclerView, 1));
    }

    public static final void smoothScrollNearEnd(EpoxyRecyclerView epoxyRecyclerView) {
        int itemCount;
        RecyclerView.e_2 adapter = epoxyRecyclerView.getAdapter();
        // A missing adapter counts as zero items.
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            itemCount = 0;
        }
        // Two items before the end, never below position 0.
        int targetPosition = itemCount - 2 >= 0 ? itemCount - 2 : 0;
        Context context = epoxyRecyclerView.getContext();
        FixedSpanScroller fixedSpanScroller = new FixedSpanScroller(context, -1);
        fixedSpanScroller.a = targetPosition;
        RecyclerView.m_2 layoutManager = epoxyRecyclerView.getLayoutManager();
        // Without a layout manager nothing scrolls, and the call returns silently.
        if (layoutManager != null) {
            layoutManager.H0(fixedSpanScroller);
        }
    }
}
