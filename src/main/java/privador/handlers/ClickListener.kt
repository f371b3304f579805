/*
 * Dispatches a click by logicId. With 0, an address title model passes its title to
 * onClickAddress. Any other value treats the target as an LQPBioFragment and navigates through its
 * bio view model.
 */
package privador.handlers

import android.view.View
import com.gardarel.chat.privador.ListingAddressTitleEpoxyModel
import com.gardarel.listings.questionnaire.bio.LQPBioFragment

class ClickListener(
    val target: Any,
    val logicId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (logicId) {
            0 -> {
                val model = target as ListingAddressTitleEpoxyModel
                model.item.onClickAddress(model.item.title)
            }

            else -> {
                val fragment = target as LQPBioFragment
                val viewModel = fragment.bioViewModel
                // The source component is recorded as "next" first, so the logger already holds it
                // when navigate runs.
                viewModel.logger.setSourceComponent("next")
                viewModel.navigate()
            }
        }
    }
}
