/*
 * Click listener for two model kinds, with fieldId choosing the handler.
 */
package app.chat.callbacks

import android.view.View
import com.airbnb.epoxy.x_2
import com.gardarel.chat.dialog.OtherListingCardModel
import com.gardarel.listings.questionnaire.address.AddressSection

class EpoxyClickListener : View.OnClickListener {
    constructor(target: x_2<*>, fieldId: Int) {
        this.target = target
        this.fieldId = fieldId
    }

    override fun onClick(view: View) {
        // A value of 0 runs the OtherListingCardModel item's onClick. Every other value casts
        // target to AddressSection, which throws ClassCastException if the types do not match.
        when (fieldId) {
            0 -> (target as OtherListingCardModel).item.onClick.invoke()
            else -> (target as AddressSection).item.onClick()
        }
    }

    val target: x_2<*>
    val fieldId: Int
}
