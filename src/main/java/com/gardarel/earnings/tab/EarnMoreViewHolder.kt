package com.gardarel.earnings.tab

import com.gardarel.earnings.databinding.LayoutEarnMoreCardBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

internal class EarnMoreViewHolder : KotlinEpoxyHolder() {
    /**
     * Bound lazily on first access, so the holder's view must already be attached by then.
     */
    val binding by lazy { LayoutEarnMoreCardBinding.bind(view) }
}
