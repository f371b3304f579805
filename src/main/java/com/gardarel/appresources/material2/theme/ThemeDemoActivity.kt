/*
 * Activity whose onCreate runs the base setup first, then hands the screen to the shared
 * ThemeDemoComposables content.
 */
package com.gardarel.appresources.material2.theme

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import demo.ThemeDemoComposables

class ThemeDemoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(content = ThemeDemoComposables.content)
    }
}
