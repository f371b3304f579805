package com.gardarel.listings.preview.sizeguide

import android.app.Activity.RESULT_OK
import android.content.Intent
import app.links.SizeGuide

// Hands the picked size back to the caller and closes the screen.
internal fun ResultHandler(activity: SizeGuideActivity): (SizeGuide.SizeGuideExample?) -> Unit = { example ->
    if (example != null) {
        // A null example sets no result and leaves the screen open.
        activity.setResult(
            RESULT_OK,
            Intent().apply {
                // The larger dimension goes back as LENGTH and the smaller as WIDTH.
                putExtra("LENGTH", example.maxDim)
                putExtra("WIDTH", example.minDim)
            },
        )
        activity.finish()
    }
}
