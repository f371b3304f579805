package com.gardarel.utils.ui.epoxy

import android.view.View
import androidx.annotation.IdRes
import ui.epoxy.BaseEpoxyHolder

/**
 * The holder the older Epoxy models extend: [BaseEpoxyHolder] with its view lookup named `bind`.
 */
abstract class KotlinEpoxyHolder : BaseEpoxyHolder() {
    protected fun <V : View> bind(@IdRes id: Int) = bindView<V>(id)
}
