package com.gardarel.checkout.protectionplan

// Empty callback used by a protection plan preview.
internal class CoProtectionPlanLambda8_2 : () -> Unit {
    /**
     * The body is empty; calling it any number of times is harmless.
     */
    override fun invoke() {}
}
