/*
 * An Epoxy model that shows a title resource and an optional description resource. The description
 * view is hidden when no description is given. The row fills the full width of a grid. equals and
 * hashCode use both resource ids along with the superclass's own values.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

internal class LQTitleTextEpoxyHolder(
  private val titleTextRes: Int,
  private val descTextRes: Int? = null,
) : EpoxyModelWithHolder<LQTitleTextEpoxyHolder.ViewHolder>() {

  /**
   * The row takes every span. With a span count of 2, for example, the title covers both columns.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    val resources = holder.view.resources

    holder.tvTitle.setText(titleTextRes)
    // Visibility is set on every bind. A recycled view may still show a description from an
    // earlier model.
    holder.tvDesc.isVisible = descTextRes != null
    // When descTextRes is null, setText is skipped. Any old text stays in the view but is hidden
    // by the line above.
    descTextRes?.let { holder.tvDesc.setText(it) }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as LQTitleTextEpoxyHolder

    if (titleTextRes != other.titleTextRes) return false
    if (descTextRes != other.descTextRes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + titleTextRes
    // A null description hashes as 0.
    result = 31 * result + (descTextRes?.hashCode() ?: 0)
    return result
  }

  override fun getDefaultLayout(): Int {
    return R.layout.lq_title_text_row
  }

  override fun createNewHolder(parent: ViewParent): ViewHolder {
    return ViewHolder()
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val tvTitle by bind<MaterialTextView>(R.id.tvTitle)
    val tvDesc by bind<MaterialTextView>(R.id.tvDesc)
  }
}
