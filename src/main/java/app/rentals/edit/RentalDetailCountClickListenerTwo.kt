/*
 * A click listener that looks up the title model's item index when clicked and forwards it to
 * onCountClicked on the model's click delegate.
 */
package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.TitleModel

internal class RentalDetailCountClickListenerTwo(private val title: TitleModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        val item = title.item.index
        title.clickDelegate.onCountClicked(item)
    }
}
