/*
 * Turns a z_2 into a Boolean for the callback, which is true only when value.b.f equals 1.
 */
package app.banner

import s3.z_2

class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (z_2) -> Unit {
    override fun invoke(value: z_2) {
        callback(value.b.f == 1)
    }
}
