/*
 * Passes each emitted list of address rows to the fragment's controller through setData, so the
 * displayed rows follow the latest list.
 */
package address.lambdas

import com.gardarel.listings.questionnaire.address.AddressRow
import com.gardarel.listings.questionnaire.address.LQAddressFragment

internal class AddressListUpdater(private val fragment: LQAddressFragment) : (List<AddressRow>) -> Unit {

    override fun invoke(addresses: List<AddressRow>) {
        val controller = fragment.controller

        controller.setData(addresses)
    }
}
