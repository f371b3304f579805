/*
 * Dispatches one of two callbacks by kind: 0 forwards a CameraCaptureSession to an onConfigured
 * listener, and any other kind calls a() on a j_2.c_2 and then may log completion for the given
 * g1_2.b_2 operation.
 */
package app.tasks2

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import androidx.fragment.app.g1_2
import androidx.fragment.app.j0_2
import androidx.fragment.app.j_2
import app.tasks2.i_2

internal class SessionCallbackTask(
    private val kind: Int,
    private val p1: Any?,
    private val p2: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (p1 as i_2.c_2).a.onConfigured(p2 as CameraCaptureSession)
            else -> {
                val transitionInfo = p1 as j_2.c_2
                val operation = p2 as g1_2.b_2
                transitionInfo.a()
                // The verbose log is written only when j0_2.J(2) returns true.
                if (j0_2.J(2)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $operation has completed",
                    )
                }
            }
        }
    }
}
