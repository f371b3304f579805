/*
 * Pairs a captured selfie file with the method used to take it.
 */
package identity.capture

import java.io.File

data class SelfieCapture(
    val captureMethod: SelfieCaptureMethod,
    val data: File
)
