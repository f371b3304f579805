/*
 * Shows the app update prompt as Compose content, passing this activity both through LocalActivity
 * and directly to AppUpdatePromptContent.
 */
package com.gardarel.android.ui.appupdateprompt

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import com.gardarel.appresources.material2.helpers.LocalActivity
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.repositories.PlayStoreReviewHelper
import javax.inject.Inject

class AppUpdatePromptActivity : TurnOnItemContent() {
    /**
     * The view model is created lazily on first access and kept across configuration changes.
     */
    val viewModel: BaseFragment by viewModels()

    companion object {
        const val defaultValue: Int = 0
    }
    /**
     * Both lateinit helpers must be injected before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var updateManager: NeighborUrlHelper
    @Inject
    lateinit var reviewHelper: PlayStoreReviewHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(
                LocalActivity provides this,
            ) {
            AppUpdatePromptContent(this)
            }
        }
    }


}
