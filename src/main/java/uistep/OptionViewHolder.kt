/*
 * Holds a row's label and checkbox, taken once from the binding so the adapter can update them on
 * each bind.
 */
package uistep

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import databinding.ListItemBinding

internal class OptionViewHolder(binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
  val label: TextView = binding.textviewInputSelectListItemLabel
  val checkBox: MaterialCheckBox = binding.checkbox
}
