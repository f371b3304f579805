/*
 * Inflates the tips panel shown inside the expandable info row, choosing the quick move-in or
 * regular layout from a flag fixed at construction.
 */
package com.gardarel.listings.questionnaire.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.rows.LQExpandableInfoEpoxyHolder

class WelcomeTipsInfoViewProvider(
    val qmiEligible: Boolean
) : LQExpandableInfoEpoxyHolder.InfoViewProvider {

    /**
     * The view is inflated unattached; parentView only supplies its layout params.
     */
    override fun getInfoView(context: Context, parentView: ViewGroup): View {
        return LayoutInflater.from(context).inflate(
            if (qmiEligible) R.layout.row_part_tips_for_qmi_welcome else
                R.layout.row_part_tips_for_welcome, parentView, false
        )
    }
}
