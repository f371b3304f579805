package files

import android.util.Base64
import java.io.File
import java.security.MessageDigest

/**
 * The file's MD5 digest, Base64-encoded: the checksum that signed uploads are checked against.
 */
fun hash(file: File): String =
    Base64.encodeToString(MessageDigest.getInstance("MD5").digest(file.readBytes()), Base64.NO_WRAP)
