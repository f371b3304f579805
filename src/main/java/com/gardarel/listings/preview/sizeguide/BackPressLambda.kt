/*
 * Turns the activity's back-press handling into a no-argument callback for the back button.
 */
package com.gardarel.listings.preview.sizeguide

internal fun BackPressLambda(activity: SizeGuideActivity): () -> Unit = {
    activity.onBackPressed()
}
