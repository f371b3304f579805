/*
 * Epoxy list row that shows one header string: bind writes the constructor title into the TextView
 * that the holder looks up by id in layout_header.
 */
package com.gardarel.rentals

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/*
*Reusable header epoxy model
*/
class HeaderEpoxyModel(val title: String) : EpoxyModelWithHolder<HeaderEpoxyModel.ViewHolder>() {

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.title.text = title
  }

  override fun getDefaultLayout(): Int = R.layout.layout_header

  override fun createNewHolder(parent : ViewParent): ViewHolder = ViewHolder()

  inner class ViewHolder : KotlinEpoxyHolder() {
    val title: TextView by bind(R.id.title)
  }
}
