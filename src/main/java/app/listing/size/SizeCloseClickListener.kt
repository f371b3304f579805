/*
 * Click listener that runs the close action of the small vehicle alert's item.
 */
package app.listing.size

import android.view.View
import com.gardarel.listings.questionnaire.size.SmallVehicleAlert

class SizeCloseClickListener(private val item: SmallVehicleAlert) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.item.closeAction.invoke()
    }
}
