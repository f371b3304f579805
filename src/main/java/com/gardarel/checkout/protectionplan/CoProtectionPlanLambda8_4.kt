package com.gardarel.checkout.protectionplan

// Empty callback used by a protection plan preview.
internal class CoProtectionPlanLambda8_4 : () -> Unit {
    /**
     * Invoking it has no effect, so a preview tap changes nothing.
     */
    override fun invoke() {}
}
