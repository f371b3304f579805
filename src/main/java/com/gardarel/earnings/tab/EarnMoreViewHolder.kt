/*
 * Holds the earn-more card and binds its view lazily on first access.
 */
package com.gardarel.earnings.tab

import com.gardarel.earnings.databinding.LayoutEarnMoreCardBinding
import ui.epoxy.BaseEpoxyHolder

internal class EarnMoreViewHolder : BaseEpoxyHolder() {
    val binding by lazy { LayoutEarnMoreCardBinding.bind(view) }
}
