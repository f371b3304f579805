/*
 * Unbindable that, on dispose, unregisters the launcher stored in the shared LauncherHolder.
 */
package launcher;

import activityresult.ActivityResultLauncher;

import kotlin.Unit;

import runtime.Unbindable;

public final class LaunchOnDispose implements Unbindable {

    public final LauncherHolder owner;

    public LaunchOnDispose(LauncherHolder owner) {
        this.owner = owner;
    }

    @Override
    public void dispose() {
        ActivityResultLauncher launcher = owner.launcher;
        Unit result;
        if (launcher != null) {
            launcher.unregister();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // If the holder has no launcher, dispose throws IllegalStateException rather than
        // returning silently.
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
