/*
 * Acts as a click listener that sets the wrapped bottom sheet behavior's state to 4 on any click,
 * whichever view was clicked.
 */
package dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetDismissListener implements View.OnClickListener {

    public final BottomSheetBehavior<ConstraintLayout> behavior;

    public BottomSheetDismissListener(BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior) {
        behavior = bottomSheetBehavior;
    }

    @Override
    public void onClick(View view) {
        behavior.setState(4);
    }
}
