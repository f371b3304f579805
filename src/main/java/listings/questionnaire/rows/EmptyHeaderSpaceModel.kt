/*
 * Adds a full-width blank row at the top of the list. When the holder binds its view, it reads a
 * saved progress-bar height from private shared preferences. If one was saved, it gives the inner
 * spaceOfProgressbar view that height, so the blank row is as tall as that bar.
 */
package listings.questionnaire.rows

import android.content.Context
import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqEmptyHeaderSpaceRowBinding
import ui.epoxy.BaseEpoxyHolder

class EmptyHeaderSpaceModel : EpoxyModelWithHolder<EmptyHeaderSpaceModel.EmptyHeaderSpaceHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.lq_empty_header_space_row
    }

    // Row spans the full width of the grid
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun createNewHolder(parent: ViewParent) = EmptyHeaderSpaceHolder()

    class EmptyHeaderSpaceHolder : BaseEpoxyHolder() {

        val binding: LqEmptyHeaderSpaceRowBinding by lazy { LqEmptyHeaderSpaceRowBinding.bind(view) }

        override fun bindView(itemView: View) {
            // The super call comes first so that view is set before the lazy binding reads it.
            super.bindView(itemView)
            // Match the stored progress bar height, if one was saved
            binding.root.context.getSharedPreferences(
                "lq_data_pref",
                Context.MODE_PRIVATE
            ).getInt("lq_data_pref_prog_height", 0).let {
                // 0 is the default when no height was stored, and it leaves the layout's own
                // height in place. A stored 48 sets the space to 48 px.
                if (it != 0) {
                    val params = binding.spaceOfProgressbar.layoutParams
                    params.height = it
                    // The params are assigned back to the view so that the new height is applied.
                    binding.spaceOfProgressbar.layoutParams = params
                }
            }
        }
    }

}
