package com.gardarel.checkout.dmviteminfo

/**
 * Ignores every string it receives, so preview text edits change nothing.
 */
private object CODmvItemInfoFragmentPreviewStatesGroupScreen1_4 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
