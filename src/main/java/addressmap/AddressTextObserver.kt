/*
 * Shows each label string it receives as the text of the fragment's next button.
 */
package addressmap

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class AddressTextObserver(private val fragment: LQAddressMapFragment) : (String) -> Unit {
    override fun invoke(data: String) {
        with(fragment.binding) {
            btnNext.text = data
        }
    }
}
