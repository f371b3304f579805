/*
 * Applies window insets to a pager layout and then to each of its children, answering with the
 * smallest system-window inset per side found among them. The parent's own result comes first; if
 * it is consumed, children are not visited. The insets Rect field is reused for each call as the
 * running minimum.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import windowinsets.OnApplyWindowInsetsListener;
import windowinsets.ViewInsetsHelper;
import windowinsets.WindowInsetsWrapper;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final PagerLayout viewGroup;
    /**
     * Scratch rectangle overwritten on each onApplyWindowInsets call, so its values hold only
     * until the next call.
     */
    public final Rect insets;

    public WindowInsetsListener(PagerLayout viewGroup) {
        this.viewGroup = viewGroup;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(WindowInsetsWrapper windowInsets, View view) {
        WindowInsetsWrapper applied = ViewInsetsHelper.onApplyWindowInsets(windowInsets, view);
        // Consumed insets are returned as they are, and no child receives a dispatch.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        // Seeded with the parent's insets so each child can only lower a side, never raise it;
        // with no children the parent's values are returned.
        Rect rect = this.insets;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewGroup viewGroup = this.viewGroup;
        int childCount = viewGroup.getChildCount();
        // Dispatch to every child and keep the smallest inset on each side.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsWrapper childInsets = ViewInsetsHelper.dispatchApplyWindowInsets(applied, viewGroup.getChildAt(i));
            // Example: the parent reports left 40, child A returns 10 and child B 30, so left ends
            // at 10.
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The answer keeps the parent's other fields but carries the per-side minimums.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
