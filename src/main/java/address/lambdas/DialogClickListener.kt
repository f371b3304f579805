/*
 * Dialog button handler whose action is chosen by the instance number given at construction;
 * target is cast to the type its branch expects.
 */
package address.lambdas

import android.content.DialogInterface
import com.gardarel.listings.questionnaire.address.LQAddressFragment

// instance 0 continues without coordinates for the fragment's address; any other instance runs the given callback
internal class DialogClickListener(private val target: Any, private val instance: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (instance) {
            0 -> {
                val viewModel = (target as LQAddressFragment).addressViewModel

                // With both coordinates null, navigation goes ahead with no location. The cast
                // above throws ClassCastException if target is not the fragment.
                val latLng = Pair<Double?, Double?>(null, null)
                viewModel.coordinates.value = latLng
                viewModel.navigate()

                // The dialog is cancelled only after navigate has returned.
                dialogInterface.cancel()
            } else -> (target as Function0<*>).invoke()
        }
    }
}
