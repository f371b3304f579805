/*
 * Dialog choice listener that writes the tapped item's index into a shared IntRef. It does not
 * close the dialog, so another listener can read the choice later.
 */
package profile

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class SelectedItemClickListener(private val selectedItem: Ref.IntRef) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        selectedItem.element = which
    }
}
