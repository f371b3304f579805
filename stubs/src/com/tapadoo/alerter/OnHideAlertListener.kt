// Stand-in for Tapadoo Alerter's OnHideAlertListener (com.tapadoo.android:alerter is not served from Maven Central).
package com.tapadoo.alerter

fun interface OnHideAlertListener {
    fun onHide()
}
