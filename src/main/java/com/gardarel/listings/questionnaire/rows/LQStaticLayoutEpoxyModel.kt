/*
 * Wraps any layout resource as a full-width Epoxy row that binds no data.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQStaticLayoutEpoxyModel(
    @LayoutRes
    private val layoutId: Int
) : EpoxyModelWithHolder<LQStaticLayoutEpoxyModel.ViewHolder>() {
    class ViewHolder : KotlinEpoxyHolder()

    /**
     * Always spans the whole grid width.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    /**
     * Since the layout comes from the constructor, one class can serve many static layouts.
     */
    override fun getDefaultLayout(): Int = layoutId
}
