package permission;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Every click calls setState(4) on the stored behavior. The clicked view is ignored.
 */
public final class BottomSheetCollapseListener implements View.OnClickListener {
    public final BottomSheetBehavior<?> behavior;

    public BottomSheetCollapseListener(BottomSheetBehavior<?> bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View view) {
        this.behavior.setState(4);
    }
}
