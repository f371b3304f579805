/*
 * Supplies the body view of an expandable info row by inflating the tips layout.
 */
package description

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.gardarel.js.R
import listings.questionnaire.rows.ExpandableInfoModel

/**
 * Inflates the tips row of the description screen.
 */
class TipsRowViewFactory : ExpandableInfoModel.InfoViewProvider {
    public override fun createView(ctx: Context, parentView: LinearLayout): View {
        val view: View =
            LayoutInflater.from(ctx).inflate(R.layout.row_part_tips_for_desc, parentView, false)
        return view
    }
}
