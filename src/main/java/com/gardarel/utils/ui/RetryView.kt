/*
 * Shows a message with an action button that calls back so the caller can retry. The layout is
 * inflated into this view at construction, and a view binding is attached to it; callers then set
 * the message and the retry callback.
 */
package com.gardarel.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardarel.js.R
import com.gardarel.js.databinding.RetryViewBinding

class RetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    var binding: RetryViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.retry_view, this)
        // Binding to this works only because inflate above attached the layout's children to this
        // view.
        binding = RetryViewBinding.bind(this)
    }

    fun setOnRetryListener(listener: () -> Unit) {
        binding.actionButton.setOnClickListener { listener() }
    }

    fun setMessage(message: String) {
        // Looked up by id rather than through binding; the !! throws if the layout has no tvMsg.
        findViewById<TextView>(R.id.tvMsg)!!.text = message
    }
}
