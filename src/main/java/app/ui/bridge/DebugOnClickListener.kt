/*
 * Forwards a click on the impersonation row to its item's apply handler.
 */
package app.ui.bridge

import android.view.View
import com.gardarel.android.ui.debug.ImpersonationEpoxyModel

class DebugOnClickListener(val owner: ImpersonationEpoxyModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.item.onApplyClicked()
    }
}
