/*
 * An Epoxy model that draws one storage type option row: its checkbox state, title, indentation
 * and an optional chevron. User checkbox taps and expand clicks change the option object directly.
 * The model then asks the click delegate to rebind the storage type list, so every row redraws
 * from the updated options.
 */
package com.gardarel.search.filters.combinedview

import android.view.View
import android.view.ViewParent
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.search.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class StorageTypeEpoxyModel(
    private val storageTypeOption: StorageTypeOption,
    private val clickDelegate: SortAndFilterClickDelegate,
) : EpoxyModelWithHolder<StorageTypeEpoxyModel.ViewHolder>() {

  override fun getDefaultLayout(): Int = R.layout.layout_vehicle_storage

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    holder.checkBox.isChecked = storageTypeOption.enabled
    // A non-null label takes precedence over the resource title.
    holder.title.text = storageTypeOption.label ?: storageTypeOption.getTitle(holder.context)

    with(holder.checkBox) {
      // This casts to ConstraintLayout params, so the checkbox must sit in a ConstraintLayout; the
      // indentation dimension resource is converted to pixels and truncated.
      layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
        marginStart =
            holder.context.resources.getDimension(storageTypeOption.indentation).toInt()
      }
    }

    holder.checkBox.setOnCheckedChangeListener { checkBox, isChecked ->
      if (checkBox.isPressed) {
        // The callback forwards each option and state that onSelected reports to the delegate.
        storageTypeOption.onSelected(isChecked) { storageTypeOption, selected ->
          clickDelegate.onStorageTypeSelected(storageTypeOption, selected)
        }
        // Rebinding lets other rows reflect any options changed by onSelected.
        clickDelegate.rebindStorageTypes()
      }
    }

    holder.chevron.apply {
      visibility = if (storageTypeOption.expandable) View.VISIBLE else View.GONE
    }

    holder.chevron.setOnClickListener {
      storageTypeOption.expand()
      clickDelegate.rebindStorageTypes()
    }

    // A tap anywhere on the row expands it, just as the chevron does.
    holder.view.setOnClickListener {
      storageTypeOption.expand()
      clickDelegate.rebindStorageTypes()
    }
  }

  inner class ViewHolder : KotlinEpoxyHolder() {
    val title by bind<TextView>(R.id.title)
    val checkBox by bind<CheckBox>(R.id.checkbox)
    val chevron by bind<ImageView>(R.id.chevronDown)
  }
}
