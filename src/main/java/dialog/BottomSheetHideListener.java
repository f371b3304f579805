/*
 * Acts as a click listener with the same effect as the dismiss listener: any click sets the
 * wrapped bottom sheet behavior's state to 4.
 */
package dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHideListener implements View.OnClickListener {

    public final BottomSheetBehavior<ConstraintLayout> behavior;

    public BottomSheetHideListener(BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior) {
        behavior = bottomSheetBehavior;
    }

    @Override
    public void onClick(View view) {
        behavior.setState(4);
    }
}
