/*
 * Turns a dropdown item click into the matching state option and passes that option to the row's
 * state-change callback.
 */
package address.lambdas

import android.view.View
import android.widget.AdapterView
import com.gardarel.listings.questionnaire.address.AddressInputModel

class AddressItemClickListener(
    private val owner: AddressInputModel
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        item: View?,
        position: Int,
        id: Long
    ) {
        // position indexes states directly, so the adapter must list the same items in the same
        // order.
        val selectedOption = owner.rowData.states[position]
        owner.rowData.onStateChanged(selectedOption)
    }
}
