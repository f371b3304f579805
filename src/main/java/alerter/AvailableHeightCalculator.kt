/*
 * Returns the alert's total height minus its top and bottom insets.
 */
package alerter

class AvailableHeightCalculator(val alert: Alert) : () -> Int {

    override fun invoke(): Int {
        return alert.totalHeight() - alert.topInset() - alert.bottomInset()
    }
}
