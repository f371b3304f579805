package app.links

/** The payment method picker's result, under the name its callers import. */
internal typealias PaymentMethodSelection = PaymentMethodSelectionResult
