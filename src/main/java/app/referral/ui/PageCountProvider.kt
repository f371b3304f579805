/*
 * Supplies a fixed page count of two, used as a pager count lambda.
 */
package app.referral.ui

object PageCountProvider : () -> Int {
    override operator fun invoke(): Int {
        return 2
    }
}
