/*
 * Click listener that runs the given model's dismissClickAction on each tap.
 */
package app.listing.size

import android.view.View

class ExtraLargeSpaceClickListener(private val model: ExtraLargeSpaceAlertModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.dismissClickAction()
    }
}
