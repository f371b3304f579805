/*
 * Shows string options in a RecyclerView, each row a label with a checkbox, and tracks which
 * options are selected. Selection is a set seeded from initial values that also appear in options.
 * Clicking a row or its checkbox toggles the value, rebinds that row and reports the value. In
 * single-select mode the checkbox is hidden and each toggle clears the set first.
 */
package uistep

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import databinding.ListItemBinding
import styling.applyInputSelectListItemLabelStyle

internal class OptionListAdapter(
  context: Context,
  private val options: List<String>,
  private val style: UiComponent.InputSelectComponentStyle?,
  private val multiSelect: Boolean,
  initialSelectedValues: List<String>,
  private val onSelectionChanged: (String) -> Unit,
) : RecyclerView.Adapter<OptionViewHolder>() {

  private val inflater = LayoutInflater.from(context)

  /**
   * Initial values not in options are dropped: options [a, b] with initial [b, c] start as {b}.
   */
  private val selectedValues =
    options.toSet().intersect(initialSelectedValues.toSet()).toMutableSet()

  fun toggleSelection(position: Int) {
    if (!multiSelect) {
      // Clearing first means tapping the already selected value adds it back, so it stays
      // selected.
      selectedValues.clear()
    }

    val value = options[position]
    if (selectedValues.contains(value)) {
      selectedValues.remove(value)
    } else {
      selectedValues.add(value)
    }

    // Rebinding refreshes this row's checkbox from the set.
    notifyItemChanged(position)

    // The callback gets the toggled value, not whether it is now selected.
    onSelectionChanged(value)
  }

  override fun getItemCount(): Int = options.size

  override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    val option = options[position]

    holder.label.text = option

    // adapterPosition is read at click time, so the toggle uses the row's current position.
    val toggleListener = View.OnClickListener { toggleSelection(holder.adapterPosition) }
    holder.itemView.setOnClickListener(toggleListener)

    val checkListener = View.OnClickListener { toggleSelection(holder.adapterPosition) }
    with(holder.checkBox) {
      setOnClickListener(checkListener)
      isChecked = selectedValues.contains(option)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
    val view = inflater.inflate(R.layout.pi2_ui_list_item, parent, false)

    // Binds the item views by hand; the id of the first missing child is reported.
    var missingId = R.id.checkbox
    val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.checkbox)
    if (checkBox != null) {
      missingId = R.id.textview_input_select_list_item_label
      val label = ViewBindings.findChildViewById<TextView>(view, R.id.textview_input_select_list_item_label)
      if (label != null) {
        val holder = OptionViewHolder(ListItemBinding(label, view as ConstraintLayout, checkBox))

        style?.let {
          val textStyle = it.d()
          holder.label.applyInputSelectListItemLabelStyle(textStyle)
        }

        holder.checkBox.apply {
          if (multiSelect) {
            visibility = View.VISIBLE
            // Matches the checkbox tint to the label's text colour, including any style applied
            // above.
            buttonTintList = ColorStateList.valueOf(holder.label.currentTextColor)
          } else {
            visibility = View.GONE
          }
        }

        return holder
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }
}
