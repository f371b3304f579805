/*
 * Kind 0 quits a handler thread safely, so messages that are already due still run. Any other kind
 * slides the questionnaire activity's app bar out with Visible.None.
 */
package app.runnables

import android.os.HandlerThread
import animation.Animations
import animation.Visible
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

public class QuitOrAppBarRunnable
(
    val target: Any,
    val kind: Int,
) : Runnable
{
    override fun run() {
        when (kind) {
            0 ->
            {
                (target as HandlerThread).quitSafely();
            }

            else ->
            {
                val parent = (this.target as ListingQuestionnaireActivity).binding.appbarLayout
                Animations.slideOut(parent, Visible.None)
            }
        }
    }
}
