/*
 * Renders a saved draft listing as a clickable row with a title, a cover image or placeholder, an
 * optional footer and, when a delete callback is supplied, an overflow menu whose delete entry
 * fires that callback. Epoxy creates the holder, whose binding is made lazily, then calls bind to
 * fill it, and uses equality to decide when a row counts as changed.
 */
package com.gardarel.listings.tab

import android.view.ViewParent
import android.widget.PopupMenu
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.TabRowListingDraftItemBinding
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingDraftRowEpoxyModel(
  private val title: String,
  private val coverImageUrl: String?,
  private val clickListener: () -> Unit,
  private val deleteClickListener: (() -> Unit)? = null,
  private val cornerConfiguration: CornerConfiguration = CornerConfiguration.Full,
  private val showFooter: Boolean = true
) : EpoxyModelWithHolder<ListingDraftRowEpoxyModel.ViewHolder>() {

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.binding.apply {
      rowHolder.background = cornerConfiguration.backgroundRes.toDrawable(holder.context)
      listingTitle.text = title
      listingCoverImage.load(coverImageUrl)
      listingDetails.setOnClickListener { clickListener.invoke() }
      // The placeholder shows only when there is no cover URL, so a row with a null URL still
      // displays an image area.
      imgPlaceholder.isVisible = this@ListingDraftRowEpoxyModel.coverImageUrl == null
      rowFooter.setOnClickListener { clickListener.invoke() }
      rowFooter.isVisible = showFooter
      divider.isVisible = showFooter
      // Without a delete callback the menu button is hidden and no popup listener is set.
      overflowMenu.isVisible = deleteClickListener != null
      if (deleteClickListener != null) {
        overflowMenu.setOnClickListener {
          PopupMenu(root.context, overflowMenu).apply {
            inflate(R.menu.draft_overflow_menu)
            setOnMenuItemClickListener {
              if (it.itemId == R.id.delete) {
                deleteClickListener.invoke()
              }
              // Every menu click is reported as handled, even for items other than delete.
              return@setOnMenuItemClickListener true
            }
          }.show()
        }
      }
    }
  }

  override fun getDefaultLayout() = R.layout.tab_row_listing_draft_item

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  /**
   * Beyond super's fields, only the title and cover URL are compared, so models that differ only
   * in callbacks, corners or footer count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as ListingDraftRowEpoxyModel

    if (title != other.title) return false
    if (coverImageUrl != other.coverImageUrl) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (coverImageUrl?.hashCode() ?: 0)
    return result
  }

  class ViewHolder : KotlinEpoxyHolder() {

    val binding: TabRowListingDraftItemBinding by lazy { TabRowListingDraftItemBinding.bind(view) }
  }
}
