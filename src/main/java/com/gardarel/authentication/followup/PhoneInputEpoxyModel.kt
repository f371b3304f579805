/*
 * Shows a phone-number text field that is filled with a starting value and reports each edit to a
 * callback. On every bind, the holder's previous text listener is removed, the text is set, and
 * only then is a new listener attached and kept on the holder. Because of this order, the starting
 * value is never reported back as an edit, and a reused holder never calls an earlier model's
 * callback.
 */
package com.gardarel.authentication.followup

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.authentication.R
import com.gardarel.authentication.databinding.LayoutPhoneInputEpoxyModelBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class PhoneInputEpoxyModel(
  val initialPhoneValue: String,
  val onTextChangeAction: (text: String) -> Unit,
) : EpoxyModelWithHolder<PhoneInputEpoxyModel.ViewHolder>() {

  override fun getDefaultLayout() = R.layout.layout_phone_input_epoxy_model

  override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    // A recycled holder may still carry a listener from an earlier bind; if it stayed attached,
    // the setText below would fire that model's callback.
    holder.textWatcher?.let { holder.binding.phoneEditText.removeTextChangedListener(it) }
    holder.binding.phoneEditText.setText(initialPhoneValue)
    val watcher = object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangeAction(text.toString())
      }

      override fun afterTextChanged(s: Editable?) {
      }
    }
    // Kept so the next bind on this holder can detach it before changing the text.
    holder.textWatcher = watcher
    holder.binding.phoneEditText.addTextChangedListener(watcher)
  }

  inner class ViewHolder : KotlinEpoxyHolder() {
    /**
     * Built on first use from the holder's view, so it is only valid after the view exists.
     */
    val binding by lazy { LayoutPhoneInputEpoxyModelBinding.bind(this.view) }
    var textWatcher: TextWatcher? = null
  }
}
