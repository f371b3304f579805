/*
 * Renders one ProfileTabOption as a profile row in an Epoxy list. bind copies the option's title,
 * optional icon, chevron, click handler, background, tone colors and badge into the Holder's
 * views. Every view state is set on each bind, so a recycled holder never keeps another row's
 * look. equals and hashCode look only at the icon, title and showWhatsnew, so Epoxy's diffing
 * notices only changes to those three values.
 */
package com.gardarel.profile.tab

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import `as`.setImageTint
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.profile.tab.ProfileTabRow.OptionTone
import com.gardarel.profile.tab.ProfileTabRow.ProfileTabOption
import app.banner.setOnDebouncedClickListener
import `is`.BaseEpoxyHolder
import profile.SectionComposable

internal class ProfileTabOptionEpoxyModel(val item: ProfileTabOption) :
    EpoxyModelWithHolder<ProfileTabOptionEpoxyModel.Holder>() {

  override fun getDefaultLayout() = R.layout.profile_option_model

  override fun createNewHolder(parent: ViewParent): Holder {
    return Holder()
  }

  override fun bind(holder: Holder) {
    // item.title is a string resource id: the same Int is resolved again for the chevron label and
    // added directly into hashCode.
    holder.tvTitle.setText(item.title)

    // Both branches set visibility, because a recycled holder may still show the icon of the row
    // it last displayed.
    if (item.imgIcon == null) {
      holder.imgIcon.visibility = View.GONE
    } else {
      holder.imgIcon.visibility = View.VISIBLE
      holder.imgIcon.setImageResource(item.imgIcon)
    }

    // The chevron's accessibility label is the row title, so screen readers announce the option's
    // name for it.
    holder.chevron.contentDescription = holder.context.getString(item.title)
    holder.chevron.visibility = if (item.chevronVisibility) View.VISIBLE else View.GONE

    holder.container.setOnDebouncedClickListener { item.onClick() }
    // rowBackground.value is a drawable resource id; the tint list set below colors this drawable
    // by tone.
    holder.container.setBackgroundResource(item.rowBackground.value)

    // Danger rows get a red fill with white text and chevron, while Neutral and Primary share the
    // surface fill and differ only in text color (black versus red).
    val colorResId =
        when (item.tone) {
          OptionTone.Danger -> R.color.red_60_dynamic
          OptionTone.Neutral,
          OptionTone.Primary -> R.color.colorSurfaceElevation1
        }
    ViewCompat.setBackgroundTintList(
        holder.container, ContextCompat.getColorStateList(holder.context, colorResId))

    val textColorResId =
        when (item.tone) {
          OptionTone.Neutral -> R.color.black_dynamic
          OptionTone.Primary -> R.color.red_60_dynamic
          OptionTone.Danger -> R.color.white_dynamic
        }
    holder.tvTitle.setTextColor(ContextCompat.getColor(holder.context, textColorResId))
    // The chevron always takes the same color as the title text.
    holder.chevron.setImageTint(ContextCompat.getColor(holder.context, textColorResId))

    // The Compose content is set on every bind, and showWhatsnew only decides whether it is
    // visible.
    holder.composeView.setContent { SectionComposable() }
    holder.composeView.visibility = if (item.showWhatsnew) View.VISIBLE else View.GONE
  }

  internal class Holder : BaseEpoxyHolder() {
    val tvTitle: TextView by bindView(R.id.tvOptionTitle)
    val imgIcon: ImageView by bindView(R.id.imgIcon)
    val container: ConstraintLayout by bindView(R.id.optionContainer)
    val chevron: ImageView by bindView(R.id.chevronRight)
    val composeView: ComposeView by bindView(R.id.composeView)
  }

  // Epoxy diffs models by equals() and hashCode().
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }

    other as ProfileTabOptionEpoxyModel

    // Tone, chevron, background and click handler are not compared, so a change to only those
    // values is not treated as a model change.
    return item.imgIcon == other.item.imgIcon &&
        item.title == other.item.title &&
        item.showWhatsnew == other.item.showWhatsnew
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // A missing icon adds 0, so null and present icons hash differently.
    result = 31 * result + (item.imgIcon?.hashCode() ?: 0)
    result = 31 * result + item.title
    result = 31 * result + item.showWhatsnew.hashCode()

    return result
  }
}
