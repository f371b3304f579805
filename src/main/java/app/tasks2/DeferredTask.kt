/*
 * Runs one deferred action picked by kind, casting target to the type that action needs, so a
 * mismatched target throws ClassCastException: 0 calls g_2.a with a field of it, 1 recreates a
 * live Activity, and any other kind hands its CameraController scope and an inquiry() call to
 * n_2.e.
 */
package app.tasks2

import android.app.Activity
import android.os.Build
import androidx.core.app.c_2
import androidx.core.app.d_2
import androidx.core.app.f_2
import app.camera2.CameraController
import dc.n_2
import app.tasks2.g_2
import app.tasks2.o0_2

// kind selects which of the posted actions runs
internal class DeferredTask(
    private val target: Any?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> g_2.a((target as o0_2.a_2).b)
            1 -> {
                val activity = target as Activity
                // recreate() runs here only when relaunch returns false; a true result means the
                // activity was already recreated or relaunched there.
                if (!activity.isFinishing && !relaunch(activity)) {
                    activity.recreate()
                }
            }
            else -> {
                val t = target as CameraController
                n_2.e(t.scope) { t.inquiry() }
            }
        }
    }

    // Recreates the activity through the activity thread's relaunch hooks; false when they are missing or fail.
    private fun relaunch(activity: Activity): Boolean {
        val sdk = Build.VERSION.SDK_INT
        // From SDK 28 plain recreate() counts as success, so run() does not repeat it.
        if (sdk >= 28) {
            activity.recreate()
            return true
        }
        // Only SDK 26 and 27 go through the reflected method; lower levels call recreate() inside
        // the guarded block.
        val needsRelaunchCall = sdk == 26 || sdk == 27
        val relaunchMethod = f_2.f
        if (needsRelaunchCall && relaunchMethod == null) {
            return false
        }
        if (f_2.e == null && f_2.d == null) {
            return false
        }
        try {
            val token = f_2.c.get(activity) ?: return false
            val activityThread = f_2.b.get(activity) ?: return false
            val application = activity.application
            val callbacks = f_2.a_2(activity)
            application.registerActivityLifecycleCallbacks(callbacks)
            val handler = f_2.g
            handler.post(c_2(callbacks, token))
            try {
                if (needsRelaunchCall) {
                    relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                } else {
                    activity.recreate()
                }
            } finally {
                // This post sits in finally, so it is queued even when the relaunch call throws.
                handler.post(d_2(application, callbacks))
            }
            return true
        } catch (e: Throwable) {
            return false
        }
    }
}
