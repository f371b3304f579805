package com.gardarel.utils.compose

import android.content.Context
import androidx.compose.runtime.Composable
import app.selection.ComposeBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

/**
 * A bottom sheet that draws its [Content] in the program's Compose sheet. The app's component injects it when it
 * attaches, before the sheet reads its fields.
 */
abstract class ComposeBottomSheet : ComposeBottomSheetDialogFragment() {

    @Composable
    abstract fun Content()

    @Composable
    override fun content() = Content()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
