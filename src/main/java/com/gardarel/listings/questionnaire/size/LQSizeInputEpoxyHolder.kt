/*
 * This Epoxy model binds the height, width and length text fields of one size row to a
 * SizeScreenState.LQSizeInputRow. Each bind detaches the watcher that the previous bind left on
 * each field. It rewrites a field's text only when the parsed number differs from the row's value,
 * and it shows the width and length errors. Then it attaches a new watcher that passes each parsed
 * number to the row's callbacks. The Holder keeps those watchers between binds so they can be
 * removed. Equality on rowData lets Epoxy skip rebinding a row that has not changed.
 */
package com.gardarel.listings.questionnaire.size

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import androidx.core.view.isVisible
import com.gardarel.js.databinding.LqSizeInputRowBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class LQSizeInputEpoxyHolder(private val rowData: SizeScreenState.LQSizeInputRow) :
    EpoxyModelWithHolder<LQSizeInputEpoxyHolder.Holder>() {
    override fun getDefaultLayout() = R.layout.lq_size_input_row

    override fun bind(holder: Holder) {
        val context = holder.view.resources
        with(holder.binding) {
            val showHeightInput = rowData.showHeightInput
            tilHeight.isVisible = showHeightInput
            // The old watcher must come off before the setText below. Otherwise setting the bound
            // value would echo back through a callback that holds an earlier rowData, and watchers
            // would pile up on a recycled view.
            holder.heightWatcher?.let { etHeight.removeTextChangedListener(it) }
            val currentHeight = etHeight.text.toString().toIntOrNull()

            // The code compares parsed numbers, not strings, so text that means the same value is
            // left alone and the cursor is not reset while typing. For example, "07" is kept when
            // the height is 7, and empty text parses to null, which matches a null height.
            if (currentHeight != rowData.height) {
                etHeight.setText(rowData.height?.toString() ?: "")
            }

            holder.heightWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke reports the parsed number. Text that is not a whole number,
                    // such as "" or "1.5", reports null.
                    rowData.onHeightUpdated(s?.toString()?.toIntOrNull())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Ignore
                }
            }.also { etHeight.addTextChangedListener(it) }

            // Width
            holder.widthWatcher?.let { etWidth.removeTextChangedListener(it) }
            val currentWidth = etWidth.text.toString().toIntOrNull()

            if (currentWidth != rowData.width) {
                etWidth.setText(rowData.width?.toString() ?: "")
            }

            // The width field also shows the row's error, and a null error clears it. Length
            // follows the same steps below.
            tilWidth.error = rowData.widthError
            holder.widthWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    rowData.onWidthUpdated(s?.toString()?.toIntOrNull())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Ignore
                }
            }.also { etWidth.addTextChangedListener(it) }

            // Length
            holder.lengthWatcher?.let { etLength.removeTextChangedListener(it) }
            val currentLength = etLength.text.toString().toIntOrNull()

            if (currentLength != rowData.length) {
                etLength.setText(rowData.length?.toString() ?: "")
            }

            tilLength.error = rowData.lengthError
            holder.lengthWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    rowData.onLengthUpdated(s?.toString()?.toIntOrNull())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Ignore
                }
            }.also { etLength.addTextChangedListener(it) }
        }
    }

    /**
     * Epoxy compares models to decide whether to rebind. Equality here rests on the superclass
     * check plus rowData, so a new rowData with equal contents causes no bind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQSizeInputEpoxyHolder

        if (rowData != other.rowData) return false

        return true
    }

    override fun hashCode(): Int {
        // This combines the same parts as equals, so equal models hash alike.
        var result = super.hashCode()
        result = 31 * result + rowData.hashCode()
        return result
    }

    override fun createNewHolder(parent: ViewParent): Holder {
        return Holder()
    }

    class Holder : BaseEpoxyHolder() {
        /**
         * The binding is built lazily from the holder's view the first time it is read, and then
         * reused for every bind on this holder.
         */
        val binding by lazy { LqSizeInputRowBinding.bind(view) }

        /**
         * These are the watchers attached by the latest bind, kept so the next bind on this holder
         * can detach them first.
         */
        var heightWatcher: TextWatcher? = null
        var widthWatcher: TextWatcher? = null
        var lengthWatcher: TextWatcher? = null
    }

}
