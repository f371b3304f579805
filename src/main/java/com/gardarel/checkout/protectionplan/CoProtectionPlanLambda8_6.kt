package com.gardarel.checkout.protectionplan

// Empty callback used by a protection plan preview.
internal class CoProtectionPlanLambda8_6 : () -> Unit {
    /**
     * It holds no state and returns Unit, so reuse is harmless.
     */
    override fun invoke() {}
}
