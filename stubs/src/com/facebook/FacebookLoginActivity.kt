// Stand-in for Facebook's login screen, which can't be had here (see FacebookSdk.kt): the user gives the
// Facebook account's email and names, and the screen answers with them; with no email it answers cancelled.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class FacebookLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fields = listOf("email" to "Email", "first_name" to "First name", "last_name" to "Last name")
            .map { (key, hint) -> key to EditText(this).also { it.hint = hint } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            fields.forEach { addView(it.second) }
            addView(Button(context).apply {
                text = "Continue"
                setOnClickListener {
                    if (fields[0].second.text.isNotBlank()) setResult(RESULT_OK, Intent().apply {
                        fields.forEach { (key, field) -> putExtra(key, field.text.toString().trim()) }
                    })
                    finish()
                }
            })
        })
    }
}
