/*
 * Epoxy model for the vehicle size row, with two numeric fields for minimum width and minimum
 * length plus a clickable "don't know" label. On each bind it writes the model's current values
 * into the fields. It then installs fresh text watchers that pass parsed integers to the width and
 * length callbacks. The watchers are kept on the holder so the next bind can detach them first.
 */
package com.gardarel.search.filters.combinedview

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.gardarel.search.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class VehicleStorageSizeEpoxyModel(
    private val minWidth: Int?,
    private val minLength: Int?,
    private val minWidthChanged: (Int?) -> Unit,
    private val minLengthChanged: (Int?) -> Unit,
    private val clickDontKnowDelegate: () -> Unit
) : EpoxyModelWithHolder<VehicleStorageSizeEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.layout_vehicle_storage_size

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // The old watchers are removed before setText, so that writing the model's own values does
        // not fire the change callbacks and stale watchers from an earlier bind do not stay
        // attached.
        holder.minLengthWatcher?.let { holder.vehicleMinLength.removeTextChangedListener(it) }
        holder.minWidthWatcher?.let { holder.vehicleMinWidth.removeTextChangedListener(it) }
        // A null value clears the field instead of showing the text null.
        if (minWidth == null) {
            holder.vehicleMinWidth.setText(null)
        } else {
            holder.vehicleMinWidth.setText(minWidth.toString())
        }

        if (minLength == null) {
            holder.vehicleMinLength.setText(null)
        } else {
            holder.vehicleMinLength.setText(minLength.toString())
        }

        holder.minLengthWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is parsed on every keystroke; for example "12" gives 12, while an empty
                // or non-numeric entry gives null.
                minLengthChanged(s.toString().toIntOrNull())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }.also { holder.vehicleMinLength.addTextChangedListener(it) }

        holder.minWidthWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                minWidthChanged(s.toString().toIntOrNull())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }.also { holder.vehicleMinWidth.addTextChangedListener(it) }

        // Replaces any earlier click listener, so only this model's delegate runs.
        holder.dontKnow.setOnClickListener {
            clickDontKnowDelegate()
        }
    }

    /**
     * Inner so it belongs to this model; it holds the watcher references so they can be removed
     * when the view is rebound.
     */
    inner class ViewHolder : KotlinEpoxyHolder() {
        var minLengthWatcher: TextWatcher? = null
        var minWidthWatcher: TextWatcher? = null
        val vehicleMinWidth: TextInputEditText by bind(R.id.vehicleMinWidthEt)
        val vehicleMinLength: TextInputEditText by bind(R.id.vehicleMinLengthEt)
        val dontKnow: TextView by bind(R.id.dontKnowTv)
    }
}
