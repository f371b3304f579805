/*
 * Supplies the body of an expandable info row by inflating the bio tips layout. It uses the given
 * parent's layout params but does not attach the view, so attaching it is left to the caller.
 */
package com.gardarel.listings.questionnaire.bio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.rows.LQExpandableInfoEpoxyHolder

class BioTipsInfoViewProvider : LQExpandableInfoEpoxyHolder.InfoViewProvider {

    override fun getInfoView(context: Context, parentView: ViewGroup): View {
        return LayoutInflater.from(context).inflate(
            R.layout.row_part_tips_for_bio,
            parentView,
            false
        )
    }
}
