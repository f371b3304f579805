/*
 * Row view that inflates a section layout into itself and shows a settable title in its
 * section-name text view.
 */
package app.banner

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardarel.js.R

/**
 * A view for displaying a section row.
 */
class SectionRowView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context, null, 0) {

    private var sectionTitle: CharSequence = ""

    init {
        View.inflate(
            context,
            R.layout.row_listing_section,
            this
        )
    }

    /**
     * This is resolved lazily, after init has inflated the layout, and the !! throws if that
     * layout lacks this id.
     */
    private val tvSectionName: TextView by lazy {
        findViewById<TextView>(
            R.id.tvSectionName
        )!!
    }

    /**
     * Title of this section.
     */
    var title: CharSequence
        get() = sectionTitle
        set(value) {
            sectionTitle = value
            tvSectionName.text = sectionTitle
        }
}
