/*
 * Epoxy model that shows one restart button inflated from the restart_button layout. Epoxy calls
 * createNewHolder to make a ViewHolder. That holder gets restartButton from the R.id.restart view
 * through the bind delegate, and bind then works on that button.
 */
package com.gardarel.android.ui.debug

import android.view.ViewParent
import android.widget.Button
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class RestartButtonEpoxyModel(private val debugOptionsInterface: DebugOptionsInterface) :
    EpoxyModelWithHolder<RestartButtonEpoxyModel.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.restartButton.setOnClickListener {
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val restartButton: Button by bind(R.id.restart)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.restart_button
    }

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()
}
