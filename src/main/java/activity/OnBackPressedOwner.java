/*
 * A lifecycle owner that also exposes an AndroidX back-press dispatcher.
 */
package activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner
extends LifecycleOwner {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
