// Stand-in for Google's account chooser, which can't be had here (see GoogleSignIn.kt): the user gives the
// Google account's email and names, and the chooser answers with them; with no email it answers cancelled.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class GoogleAccountChooserActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fields = listOf("email" to "Email", "given_name" to "First name", "family_name" to "Last name")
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
