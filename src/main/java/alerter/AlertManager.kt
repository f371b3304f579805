/*
 * Builds an Alert from a layout resource for an activity's window and keeps a handle for
 * dismissing it later. show first starts a fade to zero alpha on any Alert already attached to the
 * window's decor view. It then records that decor view in a weak reference shared by all managers
 * and creates the new Alert. dismiss reads that shared reference, so it acts on whichever window
 * show recorded last, not necessarily the one this manager was created for.
 */
package alerter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.viewanim.ViewAnimations
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class AlertManager {

    var alert: Alert? = null

    /**
     * Does nothing if no root was recorded or it has been garbage collected; otherwise the
     * dismisser is posted to the main thread and runs later, not inside this call.
     */
    fun dismiss() {
        currentRoot?.get()?.let {
            Handler(Looper.getMainLooper()).post(AlertDismisser(it, this))
        }
    }

    companion object {

        var currentRoot: WeakReference<ViewGroup>? = null

        @JvmStatic
        @JvmOverloads
        fun show(activity: Activity, contentRes: Int): AlertManager {
            val alertManager = AlertManager()

            // Fade out alerts that are already attached to the window
            activity.window?.decorView?.let {
                if(it is ViewGroup) {
                    for(child in 0..it.childCount) {
                        (it.getChildAt(child) as? Alert)?.let{ alert ->
                            if (alert.windowToken != null) {
                                val anim = ViewAnimations.animate(alert)
                                anim.alpha(0f)
                                val endAction = AlertFadeEndAction(alert, null)
                                val view = anim.viewRef.get()
                                if (view != null) {
                                    view.animate().withEndAction(endAction)
                                }
                            }
                        }
                    }
                }
            }

            // Without a window nothing is created: the returned manager's alert stays null and
            // currentRoot keeps whatever value it had before.
            var contentContainer: Alert? = null
            activity.window?.let {
                val rootContainer = it.decorView as ViewGroup
                currentRoot = WeakReference(rootContainer)
                contentContainer = Alert(contentRes, it.decorView.context)
            }
            alertManager.alert = contentContainer
            return alertManager
        }
    }
}
