package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composer
import livedata.StateCollector
import app.review.Loading

class ProtectionPlansComposable(
    private val fragment: COProtectionPlansFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Starts from Loading so the screen has a value to draw before the first emission.
        val viewState by StateCollector.collectAsState(
            fragment.protectionPlansViewModel.screenState,
            Loading(),
            p1,
        )
        // A new dismiss action is built on each call. It reads the fragment's view model when it
        // runs.
        ProtectionPlanScreen(viewState = viewState, dismiss = ProtectionPlansDismissAction(fragment), composer = p1, changed = 8)
    }
}
