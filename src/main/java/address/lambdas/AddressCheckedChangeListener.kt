/*
 * Forwards a compound button's new checked state to the permission callback in the owner's row
 * data, ignoring which view fired it.
 */
package address.lambdas

import android.widget.CompoundButton
import com.gardarel.listings.questionnaire.address.PermissionModel

class AddressCheckedChangeListener(
    private val owner: PermissionModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        owner.rowData.onPermissionCheckedListener(isChecked)
    }
}
