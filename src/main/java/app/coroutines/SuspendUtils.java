/*
 * Declares a coroutine base subclass whose one static method reads the suspended-marker constant
 * into a local.
 */
package app.coroutines;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class SuspendUtils extends CoroutineBase {
    public static final void checkSuspended() {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
