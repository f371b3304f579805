/*
 * Hosts the payments screen by inflating activity_payments; onCreate does nothing else, so all
 * content comes from that layout.
 */
package com.gardarel.rentals.payment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gardarel.js.R

class PaymentsActivity : AppCompatActivity() {

    companion object {
        const val defaultFlags = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
    }

}
