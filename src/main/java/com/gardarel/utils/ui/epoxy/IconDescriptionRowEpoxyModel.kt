/*
 * Shows a row with an optional icon and a text description, where the description can take a
 * custom color and a click callback. Views come from the holder's id-based bindings. equals and
 * hashCode cover icon, color and description on top of the superclass state, which is what Epoxy
 * compares to tell whether a row changed.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.applyTint

class IconDescriptionRowEpoxyModel(
  @DrawableRes
  val icon: Int? = null,
  val description: String,
  @ColorRes
  val descriptionColor: Int? = null,
  private val onClickText: (() -> Unit)? = null
) : EpoxyModelWithHolder<IconDescriptionRowEpoxyModel.ViewHolder>() {
  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    icon?.let {
      holder.icon.setImageResource(it)
    } ?: holder.icon.setImageDrawable(null)
    holder.icon.applyTint(ContextCompat.getColor(holder.context, R.color.gray_80_dynamic))
    descriptionColor?.let {
      holder.description.setTextColor(ContextCompat.getColor(holder.context, descriptionColor))
    }
    holder.description.text = description

    // Clearing the listener first means a recycled view keeps no click action from an earlier
    // model when onClickText is null.
    holder.description.setOnClickListener(null)
    onClickText?.let { holder.description.setOnClickListener { onClickText() } }
  }

  /**
   * onClickText is not compared, so two rows that differ only in their callback count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as IconDescriptionRowEpoxyModel

    if (description != other.description) return false
    if (icon != other.icon) return false
    if (descriptionColor != other.descriptionColor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    icon?.let { result = 31 * result + it.hashCode() }
    descriptionColor?.let { result = 31 * result + it.hashCode() }
    result = 31 * result + description.hashCode()
    return result
  }

  override fun getDefaultLayout(): Int {
    return R.layout.layout_icon_description_row
  }

  override fun createNewHolder(parent: ViewParent): ViewHolder {
    return ViewHolder()
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val icon by bind<ImageView>(R.id.iconIv)
    val description by bind<TextView>(R.id.descriptionTv)
  }
}
