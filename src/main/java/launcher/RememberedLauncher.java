/*
 * Launcher handed to callers that stays the same object while the registered launcher in the
 * shared LauncherHolder may change. It reads the contract from state on every call.
 */
package launcher;

import activityresult.ActivityResultLauncher;

import contract.ActivityResultContract;

import kotlin.Unit;

import runtime.MutableState;
import runtime.State;

public final class RememberedLauncher<I, O> extends ActivityResultLauncher<I> {
    public final LauncherHolder<I> launcherHolder;
    public final State<ActivityResultContract<I, O>> contract;

    public RememberedLauncher(LauncherHolder launcherHolder, MutableState contract) {
        this.launcherHolder = launcherHolder;
        this.contract = contract;
    }

    @Override
    public ActivityResultContract<I, O> getContract() {
        return (ActivityResultContract)this.contract.getValue();
    }

    @Override
    @Deprecated
    public void unregister() {
        // Unregistering is not the caller's job here; calling this always throws.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public void launch(I input, androidx.core.app.b_2.a_2 options) {
        ActivityResultLauncher<I> launcher = launcherHolder.launcher;
        Unit result;
        if (launcher != null) {
            launcher.launch(input, options);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // Launching before the holder has a launcher throws IllegalStateException; the Unit result
        // only records whether the call was forwarded.
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
