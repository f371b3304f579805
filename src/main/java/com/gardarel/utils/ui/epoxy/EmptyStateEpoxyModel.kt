/*
 * Renders an empty-state row from resource ids: a title, an optional image loaded with Coil, and a
 * call-to-action button shown only when a click callback is given. The holder builds its view
 * binding lazily from its view the first time bind reads it.
 */
package com.gardarel.utils.ui.epoxy

import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.LayoutEmptyStateBinding
import android.view.View
import android.view.ViewParent
import ui.epoxy.BaseEpoxyHolder

class EmptyStateEpoxyModel(
  val titleRes: Int,
  val imageResId: Int?,
  val buttonText: Int?,
  val onclick: (() -> Unit)?
) : EpoxyModelWithHolder<EmptyStateEpoxyModel.ViewHolder>() {
  override fun getDefaultLayout(): Int {
    return R.layout.layout_empty_state
  }

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    with(holder.binding) {
      title.setText(titleRes)
      imageResId?.let {
        image.load(imageResId)
      }
      // When onclick is set, buttonText must also be non-null or the !! throws; when onclick is
      // null the button is hidden and buttonText is never read.
      onclick?.let {
        callToAction.setVisibility(View.VISIBLE)
        callToAction.setOnClickListener { onclick() }
        callToAction.setText(buttonText!!)
      } ?: callToAction.setVisibility(View.GONE)
    }
  }
  override fun createNewHolder(parent: ViewParent): ViewHolder {
    return ViewHolder()
  }
  inner class ViewHolder : BaseEpoxyHolder() {
    val binding: LayoutEmptyStateBinding by lazy {
      LayoutEmptyStateBinding.bind(view)
    }
  }
}
