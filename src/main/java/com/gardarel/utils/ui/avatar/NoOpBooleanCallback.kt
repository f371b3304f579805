package com.gardarel.utils.ui.avatar

/** A load-complete callback that does nothing. */
object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
