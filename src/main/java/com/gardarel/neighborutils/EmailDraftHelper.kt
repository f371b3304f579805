package com.gardarel.neighborutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.gardarel.models.AppConfig

fun startStandardEmailDraft(context: Context, recipientEmailAddress: String, subject: String, body: String) {
    val uriString = "mailto:$recipientEmailAddress?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
    val uri = Uri.parse(uriString)
    val intent = Intent(
        Intent.ACTION_SENDTO, uri)
    context.startActivity(Intent.createChooser(intent, "Send using"))
}

/**
 * A support email draft: room for the user's own text above the divider, then the device, app
 * version, the system message, the session (the user id, or LoggedOut for 0) and the screen.
 */
fun Activity.startProblemReportingEmail(userId: Int, appConfig: AppConfig, systemMessage: String, screenName: String) {
    val body = buildString {
        append("Describe problem / issue:\n\n\n\n\n-------------------\n")
        append("Device Model: ${Build.MODEL}").appendLine()
        append("Device OS Version: ${appConfig.SDK_INT}").appendLine()
        append("App Version: ${appConfig.VERSION_NAME} (${appConfig.VERSION_CODE})").appendLine()
        append("System Message: $systemMessage").appendLine()
        append("Session: ${if (userId != 0) userId else "LoggedOut"}").appendLine()
        append("Screen: $screenName").appendLine()
    }
    val subject = if (userId != 0) "Android app support (Session $userId)" else "Android app support"
    startStandardEmailDraft(this, "android@rentspace.example", subject, body)
}
