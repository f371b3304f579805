/*
 * Builds a SelectionItemBinding for a list row by finding the icon and option text under the
 * holder's root, which must be a ConstraintLayout. A missing child throws with that child's
 * resource name.
 */
package app.layout

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import app.binding2.SelectionItemBinding
import com.gardarel.js.R

class BindSelectionItemViewsLambda(
    private val holder: SelectionItemEpoxyModel<*>.SelectionItemHolder,
) : () -> SelectionItemBinding {
    override operator fun invoke(): SelectionItemBinding {
        val rootView = holder.view as ConstraintLayout
        // Reassigned before each lookup so the exception names the view that failed.
        var id = R.id.imgIcon
        val imgIcon = ViewBindings.findChildViewById<ImageView>(rootView, id)
        if (imgIcon != null) {
            id = R.id.tvOption
            val tvOption = ViewBindings.findChildViewById<MaterialTextView>(rootView, id)
            if (tvOption != null) {
                return SelectionItemBinding(
                    rootView,
                    rootView,
                    imgIcon,
                    tvOption,
                )
            }
        }
        // Reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }
}
