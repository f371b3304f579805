/*
 * Forwards each lifecycle event it receives to the static ComponentActivity.x, together with the
 * stored dispatcher and activity, so that method knows which activity and dispatcher the event
 * belongs to.
 */
package activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityBackPressedObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public ActivityBackPressedObserver(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.x(dispatcher, activity, lifecycleOwner, event);
    }
}
