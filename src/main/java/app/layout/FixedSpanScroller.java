package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.s_2;

public final class FixedSpanScroller extends s_2 {
    public final int spanCount;

    public FixedSpanScroller(Context context, int i) {
        super(context);
        this.spanCount = i;
    }

    /**
     * n and o both return the constructor value. EpoxyScrollUtils passes -1.
     */
    @Override // androidx.recyclerview.widget.s_2
    public final int n() {
        return this.spanCount;
    }

    @Override // androidx.recyclerview.widget.s_2
    public final int o() {
        return this.spanCount;
    }
}
