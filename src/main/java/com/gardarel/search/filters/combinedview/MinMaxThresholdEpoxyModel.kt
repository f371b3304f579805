/*
 * Renders two numeric text fields for a lower and an upper bound, each with a hint and an optional
 * start icon, and reports every edit as a parsed integer. On each bind, it first removes the
 * watchers stored on the holder and writes the current values. It then attaches new watchers and
 * keeps them on the holder so the next bind can remove them. Equality and hash depend only on the
 * two bounds.
 */
package com.gardarel.search.filters.combinedview

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.search.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class MinMaxThresholdEpoxyModel(
    private val min: Int?,
    private val max: Int?,
    private val minTextChanged: (Int?) -> Unit,
    private val maxTextChanged: (Int?) -> Unit,
    @StringRes private val minLabelText: Int,
    @StringRes private val maxLabelText: Int,
    @DrawableRes private val minDrawable: Int? = null,
    @DrawableRes private val maxDrawable: Int? = null,
) : EpoxyModelWithHolder<MinMaxThresholdEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Old watchers are removed first. Otherwise the setText calls below would fire stale
        // callbacks, and each rebind would add one more listener to the same field.
        holder.minWatcher?.let { holder.minEditText.removeTextChangedListener(it) }
        holder.maxWatcher?.let { holder.maxEditText.removeTextChangedListener(it) }
        // A null bound becomes setText(null), which leaves the field empty.
        holder.minEditText.setText(min?.toString())
        holder.maxEditText.setText(max?.toString())
        holder.minWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Parsing uses toString().toIntOrNull(): "12" gives 12, while an empty field, "1a"
                // or a value beyond Int range such as "3000000000" gives null.
                minTextChanged(p0.toString().toIntOrNull())
            }
        }.also { holder.minEditText.addTextChangedListener(it) }
        holder.maxWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                maxTextChanged(p0.toString().toIntOrNull())
            }
        }.also { holder.maxEditText.addTextChangedListener(it) }
        // An icon is set only when a drawable id was passed in.
        minDrawable?.let {
            holder.minInputLayout.startIconDrawable =
                ContextCompat.getDrawable(holder.context, it)
        }
        maxDrawable?.let {
            holder.maxInputLayout.startIconDrawable =
                ContextCompat.getDrawable(holder.context, it)
        }
        holder.minInputLayout.hint = holder.context.getString(minLabelText)
        holder.maxInputLayout.hint = holder.context.getString(maxLabelText)
    }

    override fun getDefaultLayout(): Int = R.layout.layout_min_max_threshold

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val minEditText by bind<TextInputEditText>(R.id.minEditText)
        val maxEditText by bind<TextInputEditText>(R.id.maxEditText)
        val minInputLayout by bind<TextInputLayout>(R.id.min)
        val maxInputLayout by bind<TextInputLayout>(R.id.max)
        // These hold the watchers currently attached to the two fields, so the next bind can
        // remove them before it adds new ones.
        var minWatcher: TextWatcher? = null
        var maxWatcher: TextWatcher? = null
    }

    /**
     * Beyond the base model, only min and max are compared. Two models with the same bounds but
     * different callbacks, labels or icons count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MinMaxThresholdEpoxyModel

        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null bound hashes as 0, so null and 0 share a hash even though equals tells them
        // apart.
        result = 31 * result + (min ?: 0)
        result = 31 * result + (max ?: 0)
        return result
    }
}
