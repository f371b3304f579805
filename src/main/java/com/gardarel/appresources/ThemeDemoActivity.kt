/*
 * Shows the ThemeDemoContent composable as the whole screen; it is set once in onCreate and the
 * activity keeps no other state.
 */
package com.gardarel.appresources

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.theme.ThemeDemoContent
import androidx.appcompat.app.AppCompatActivity

class ThemeDemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemeDemoContent()
        }
    }
}
