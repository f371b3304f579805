/*
 * Looks up the alert's content container view by id, returning null if it is absent.
 */
package alerter

import android.view.View
import com.gardarel.js.R

class ContentContainerFinder(val alert: Alert) : () -> View? {

    override fun invoke(): View? {
        return alert.findViewById(R.id.vAlertContentContainer)
    }
}
