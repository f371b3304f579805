/*
 * Runs by kind: 0 forwards a CameraCaptureSession to an onReady listener, and any other kind calls
 * a() on every listener in the list, in list order, with the tracker's e value.
 */
package app.tasks2

import android.hardware.camera2.CameraCaptureSession
import x7.a_2
import app.tasks2.i_2
import z7.g_2

internal class SessionReadyTask(
    private val kind: Int,
    private val p1: Any?,
    private val p2: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (p1 as i_2.c_2).a.onReady(p2 as CameraCaptureSession)
            else -> {
                val listeners = p1 as List<a_2>
                val tracker = p2 as g_2
                listeners.forEach { it.a(tracker.e) }
            }
        }
    }
}
