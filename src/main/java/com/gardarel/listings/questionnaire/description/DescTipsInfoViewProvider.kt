/*
 * Supplies the expandable info row with the description tips layout. The layout is inflated
 * against the parent to get its layout params but is not attached, so the caller adds it.
 */
package com.gardarel.listings.questionnaire.description

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.rows.LQExpandableInfoEpoxyHolder

class DescTipsInfoViewProvider : LQExpandableInfoEpoxyHolder.InfoViewProvider {
    override fun getInfoView(context: Context, parentView: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.row_part_tips_for_desc, parentView, false)
    }
}
