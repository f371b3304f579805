package ralririo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.gardarel.js.R
import listings.questionnaire.rows.ExpandableInfoModel

class BioTipsRowFactory : ExpandableInfoModel.InfoViewProvider {

	/**
	 * Creates the view that will be displayed.
	 *
	 * @param context    Context used to inflate the view.
	 * @param parentView the parent layout
	 */
	override fun createView(context: Context, parentView: LinearLayout): View =
			LayoutInflater.from(context).inflate(
					R.layout.row_part_tips_for_bio,
					parentView,
					false
			)
}
