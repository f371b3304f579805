/*
 * Binds one address-entry row: a state dropdown, four text fields and the error lines under them,
 * all filled from an AddressRow.AddressInputRow. Each bind writes the row's values into the views
 * and then attaches listeners that send every user edit back through the row's callbacks. The
 * views only show the data and report changes to it. The holder keeps each field's watcher between
 * binds so that the next bind on the same holder can remove it before adding its own. Equality and
 * hash combine the base model's with rowData.
 */
package com.gardarel.listings.questionnaire.address

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import android.widget.ArrayAdapter
import animation.getResourceString
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqAddressInputRowBinding
import ui.epoxy.BaseEpoxyHolder

class AddressInputModel(internal val rowData: AddressRow.AddressInputRow) :
    EpoxyModelWithHolder<AddressInputModel.AddressInputHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_address_input_row

    override fun bind(holder: AddressInputHolder) {
        holder.view.resources

        // The dropdown gets a new adapter over rowData.states on every bind, with one popup item
        // per entry.
        holder.binding.stateDropdown.setAdapter(
            ArrayAdapter(holder.context, R.layout.dropdown_popup_menu_item, rowData.states),
        )

        // Only a non-blank state is written into the dropdown; a null or blank state leaves its
        // text as it was. The false argument keeps the dropdown from filtering its list on that
        // text.
        rowData.state?.let {
            if (!it.isBlank()) {
                holder.binding.stateDropdown.setText(it, false)
            }
        }

        // A picked item is reported as its string form, and this listener replaces the one from
        // any earlier bind.
        holder.binding.stateDropdown.setOnItemClickListener { parent, _, position, _ ->
            rowData.onStateChanged(parent.getItemAtPosition(position).toString())
        }

        holder.binding.street1.apply {
            // Each field keeps only the watcher of the row bound last: the one the last bind added
            // goes here.
            holder.street1Watcher?.let { removeTextChangedListener(it) }
            // Text is replaced only when it differs, so an unchanged value keeps the cursor where
            // the user left it. This runs after the last bind's watcher is removed and before the
            // watcher below is added, so no watcher reports the value it just set.
            if (this.text.toString() != rowData.street1) {
                setText(rowData.street1)
            }

            holder.street1Watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each change reports the field's whole current text, not just the change: typing
                // "n" after "12 Mai" sends "12 Main" to onStreet1Changed.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    rowData.onStreet1Changed(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { addTextChangedListener(it) }
        }

        // Same steps as street1, but street2 has no error line among the layouts below.
        holder.binding.street2.apply {
            holder.street2Watcher?.let { removeTextChangedListener(it) }
            if (this.text.toString() != rowData.street2) {
                setText(rowData.street2)
            }

            holder.street2Watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    rowData.onStreet2Changed(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { addTextChangedListener(it) }
        }

        holder.binding.city.apply {
            holder.cityWatcher?.let { removeTextChangedListener(it) }
            if (this.text.toString() != rowData.city) {
                setText(rowData.city)
            }

            holder.cityWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    rowData.onCityChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { addTextChangedListener(it) }
        }

        holder.binding.postalCode.apply {
            holder.postalCodeWatcher?.let { removeTextChangedListener(it) }
            if (this.text.toString() != rowData.postalCode) {
                setText(rowData.postalCode)
            }

            holder.postalCodeWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    rowData.onPostalCodeChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { addTextChangedListener(it) }
        }

        // Each error is a string resource id resolved through the root view's context. When errors
        // is null, or the id for a field is null, that layout's error text is cleared and its
        // error display is turned off. For example, errors with only cityError set shows a message
        // under city alone.
        with(holder.binding) {
            val errors = rowData.errors
            val context = root.context
            street1Layout.run {
                val streetError = errors?.street1Error?.let { context.getResourceString(it) }

                error = streetError
                isErrorEnabled = errors?.street1Error != null
            }

            cityLayout.run {
                val cityError = errors?.cityError?.let { context.getResourceString(it) }

                error = cityError
                isErrorEnabled = errors?.cityError != null
            }

            postalCodeLayout.run {
                val postalError = errors?.postalCodeError?.let { context.getResourceString(it) }

                error = postalError
                isErrorEnabled = errors?.postalCodeError != null
            }

            stateLayout.run {
                val stateError = errors?.stateError?.let { context.getResourceString(it) }

                error = stateError
                isErrorEnabled = errors?.stateError != null
            }
        }
    }

    /**
     * Two models are equal only when they have the same class, the base model's fields match and
     * their rowData values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AddressInputModel

        if (rowData != other.rowData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The base hash is folded with rowData's hash by the usual multiply-by-31 step, so models
        // that are equal hash alike.
        result = 31 * result + rowData.hashCode()
        return result
    }

    override fun createNewHolder(parent: ViewParent): AddressInputHolder = AddressInputHolder()

    class AddressInputHolder : BaseEpoxyHolder() {
        // Bound lazily from the holder's view on first access
        val binding: LqAddressInputRowBinding by lazy { LqAddressInputRowBinding.bind(view) }
        // Each watcher is null until the first bind on this holder, and each later bind swaps it
        // out.
        var street1Watcher: TextWatcher? = null
        var street2Watcher: TextWatcher? = null
        var cityWatcher: TextWatcher? = null
        var postalCodeWatcher: TextWatcher? = null
    }
}
