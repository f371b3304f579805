/*
 * Hosts the size guide screen. onCreate injects dependencies and then sets the Compose tree, and
 * the composables in that tree read this activity's fields.
 */
package com.gardarel.listings.preview.sizeguide

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.links.SizeGuide
import dagger.android.AndroidInjection
import app.ui.theme.ContentContainer

class SizeGuideActivity : ComponentActivity() {
    /**
     * A missing extra yields false, and the value is first read when composition builds the list.
     */
    val launchedToPickSize by lazy {
        intent.getBooleanExtra("launchedToPickSize", false)
    }

    lateinit var sizeGuideHelper: SizeGuide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContent because SizeListContent reads the lateinit
        // sizeGuideHelper during composition.
        AndroidInjection.inject(this)
        setContent {
            ContentContainer {
                ScreenContent(this@SizeGuideActivity)
            }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
