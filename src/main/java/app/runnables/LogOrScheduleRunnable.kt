/*
 * Runs one of two jobs chosen by kind. Kind 0 logs an image-processing failure and forwards its
 * message and cause, with code 2, to the forwarder's callback. Other kinds restart the scheduler's
 * repeating timer: the old timer is cancelled, the pending state is cleared, and the task runs at
 * once and then every second.
 */
package app.runnables

import android.util.Log
import indexing.IndexingScheduler
import safety.CrashGuard
import java.util.Timer
import java.util.TimerTask

public class LogOrScheduleRunnable
(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable
{
    override fun run()
    {
        when (kind)
        {
            0 ->
            {
                val listener = this.target as androidx.camera.core.n_2.e_2
                val throwable = this.argument as Exception
                val message = throwable.message
                val cause = throwable.cause
                // The listener must also be an ImageCaptureErrorForwarder, or this cast throws.
                val forwarder = listener as ImageCaptureErrorForwarder
                CaptureLogger.error(
                    "ImageCapture",
                    "Processing image failed! " + message
                )

                forwarder.callback.onError(2, message, cause)
            }

            else ->
            {
                val obj = this.target as IndexingScheduler
                val timerTask = this.argument as TimerTask

                // When the guard reports the class as disabled, nothing changes and any old timer
                // keeps running.
                if (!CrashGuard.isDisabled(IndexingScheduler::class.java))
                {
                    try
                    {
                        // This is the period in milliseconds, so the task runs once per second.
                        val l = 1000L
                        try
                        {
                            val timer1: Timer? = obj.timer
                            // Cancelling first leaves only one timer firing the task; a null timer
                            // is skipped.
                            timer1?.cancel()
                            obj.pendingState = null
                            val timer = Timer().apply {
                                // Timer throws IllegalStateException for a task that was already
                                // scheduled or cancelled, so reusing one task ends in the catch
                                // below.
                                scheduleAtFixedRate(
                                    timerTask,
                                    0L,
                                    l
                                )
                            }
                            obj.timer = timer
                        } catch (e: Exception)
                        {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable)
                    {
                        // Throwables that are not Exceptions escape the inner handler and go to
                        // the crash guard.
                        CrashGuard.handle(IndexingScheduler::class.java, e)
                    }
                }
            }
        }
    }
}
