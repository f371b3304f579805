/*
 * Action with no arguments that sends a back press to the given activity's onBackPressed.
 */
package com.gardarel.android.ui.debug

class BackPressLambda(
    val activity: DebugComposeActivity
): () ->  Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
