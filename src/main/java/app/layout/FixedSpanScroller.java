/*
 * LinearSmoothScroller whose horizontal and vertical snap preferences are both fixed at
 * construction, so the caller chooses where the target item lands; in LinearSmoothScroller, -1
 * means snap to start.
 */
package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FixedSpanScroller extends LinearSmoothScroller {
    public final int spanCount;

    public FixedSpanScroller(Context context, int i) {
        super(context);
        this.spanCount = i;
    }

    /**
     * Both snap preferences return the constructor value. EpoxyScrollUtils passes -1.
     */
    @Override
    public final int getHorizontalSnapPreference() {
        return this.spanCount;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return this.spanCount;
    }
}
