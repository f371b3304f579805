/*
 * Builds a FormBinding for a custom-text selection row by looking up each required child view
 * under the holder's root layout in a fixed order. The first lookup that returns null ends the
 * chain, and the exception names the view that was missing.
 */
package app.layout

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.FormBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.js.R

class BindCustomTextViewsLambda(
    private val holder: SelectionItemEpoxyModel2<*>.SelectionItemHolder,
) : () -> FormBinding {
    override operator fun invoke(): FormBinding {
        // Throws ClassCastException if the holder's root view isn't a ConstraintLayout.
        val rootView = holder.view as ConstraintLayout
        // id is reassigned before each lookup, so after a failed lookup it still holds the id of
        // the view that wasn't found.
        var id = R.id.etCustomText
        val etCustomText = ViewBindings.findChildViewById<TextInputEditText>(rootView, id)
        if (etCustomText != null) {
            id = R.id.imgIcon
            val imgIcon = ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (imgIcon != null) {
                id = R.id.tilCustomText
                val tilCustomText = ViewBindings.findChildViewById<TextInputLayout>(rootView, id)
                if (tilCustomText != null) {
                    id = R.id.tvOptionDesc
                    val tvOptionDesc = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (tvOptionDesc != null) {
                        id = R.id.tvOptionName
                        val tvOptionName = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (tvOptionName != null) {
                            // The root layout is passed for both of the first two arguments.
                            return FormBinding(
                                rootView,
                                rootView,
                                etCustomText,
                                imgIcon,
                                tilCustomText,
                                tvOptionDesc,
                                tvOptionName,
                            )
                        }
                    }
                }
            }
        }
        // For example, if imgIcon is absent, id still equals R.id.imgIcon, and that resource name
        // appears in the message.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }
}
