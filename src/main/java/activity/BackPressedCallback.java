/*
 * Adapts a Kotlin function to an AndroidX back-press callback: each handled back press calls the
 * stored function with this callback as its argument.
 */
package activity;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final Function1<OnBackPressedCallback, Unit> onBackPressed;

    /**
     * enabled is passed to the superclass as the callback's initial enabled state.
     */
    public BackPressedCallback(Function1 onBackPressed, boolean enabled) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public final void handleOnBackPressed() {
        this.onBackPressed.invoke(this);
    }
}
