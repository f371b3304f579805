package app.callback

import android.view.View

public class SwitchClickListener(
    public val target: Any,
    public val type: Int,
) : View.OnClickListener {
    public override fun onClick(it: View): Unit {
        // type 0 targets an address card, any other type a retry action
        when (type) {
            0 -> {
                val it = target as AddressCardModel
                // AddressCardModel attaches this listener only when location is non-null, so the
                // assertions hold for type 0.
                it.clickDelegate.onPoint(it.location!!.latitude, it.location!!.longitude)
            }
            else -> {
                val it = target as () -> Unit
                it()
            }
        }
    }
}
