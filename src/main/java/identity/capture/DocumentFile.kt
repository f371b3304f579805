/*
 * Wraps one captured document as a file on disk.
 */
package identity.capture

import java.io.File

data class DocumentFile(
    val data: File
)
