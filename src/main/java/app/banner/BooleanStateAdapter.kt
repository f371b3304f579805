/*
 * Reports a z_2 to the callback as true when value.b.f is 1 and as false for any other number.
 */
package app.banner

import s3.z_2

class BooleanStateAdapter(
    private val callback: (Boolean) -> Unit
) : (z_2) -> Unit {
    override fun invoke(value: z_2) {
        callback(value.b.f == 1)
    }
}
