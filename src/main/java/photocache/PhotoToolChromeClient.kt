package photocache

import android.webkit.WebChromeClient

/** The tool's page needs no dialogs or file choosers: the platform's defaults. */
class PhotoToolChromeClient : WebChromeClient()
