/*
 * Click listener that delegates each click to the onClick of the epoxy model's item, ignoring the
 * clicked view.
 */
package address.lambdas

import android.view.View
import com.gardarel.listings.questionnaire.address.AutoFillAddressEpoxyModel

internal class SectionRetryClickListener(private val section: AutoFillAddressEpoxyModel): View.OnClickListener {

    override fun onClick(view: View?) {
        section.item.onClick()
    }
}
