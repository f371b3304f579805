package app.links

/** The payment method picker's result, under the name its callers import. */
typealias PaymentMethodSelection = PaymentMethodSelectionResult
