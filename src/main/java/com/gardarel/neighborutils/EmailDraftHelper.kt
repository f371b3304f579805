package com.gardarel.neighborutils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun startStandardEmailDraft(context: Context, recipientEmailAddress: String, subject: String, body: String) {
    val uriString = "mailto:$recipientEmailAddress?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
    val uri = Uri.parse(uriString)
    val intent = Intent(
        Intent.ACTION_SENDTO, uri)
    context.startActivity(Intent.createChooser(intent, "Send using"))
}
