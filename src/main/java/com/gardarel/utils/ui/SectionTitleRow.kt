/*
 * An Epoxy row view that shows one section title. Epoxy sets title, and its setter writes the
 * value into the inflated TextView.
 */
package com.gardarel.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
import com.airbnb.epoxy.TextProp
import com.gardarel.utils.R

@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT)
class SectionTitleRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.row_listing_section, this)
    }

    /**
     * The lookup runs on the first title assignment, which comes after init has inflated the
     * layout that holds this TextView.
     */
    private val tvSectionName by lazy {
        findViewById<TextView>(R.id.tvSectionName)!!
    }

    @TextProp
    var title: CharSequence = ""
        set(value) {
            field = value
            tvSectionName.setText(value)
        }

}
