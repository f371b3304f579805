/*
 * Shows a placeholder question row from a fixed layout and binds no data. With no fields of its
 * own, it bases equality only on the base Epoxy model's checks.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQShimmerQuestionHolder : EpoxyModelWithHolder<LQShimmerQuestionHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
    }

    /**
     * Any two instances that pass the base checks count as equal, so swapping one for the other
     * causes no rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQShimmerQuestionHolder

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun getDefaultLayout(): Int = R.layout.lq_shimmer_question_row

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder()
}
