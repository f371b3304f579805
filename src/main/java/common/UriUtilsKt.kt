/*
 * Builds request URIs and HMAC signatures, and formats a response-time sentence. buildUri trims
 * one trailing slash from the base, joins the path and appends a non-empty query after a question
 * mark. buildSegmentUri percent-encodes a segment name as UTF-8 and passes the result to buildUri
 * under the mySegments path. hmacSign creates a fresh Mac on each call, so signatures share no
 * state. responseTimeText chooses minute, hour or second wording from a duration in seconds, or a
 * generic sentence when the value is missing or out of range.
 */
package common

import android.content.res.Resources
import com.gardarel.js.R
import crypto.CryptoException
import formatting.TextFormatter
import messages.MessageFormatter
import app.camera.internal.PathJoiner
import queries.QueryAppender
import r40.m_2
import r40.s_2
import r40.t_2
import strings.StringUtils
import java.net.URI
import java.net.URISyntaxException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@Throws(URISyntaxException::class)
fun buildUri(baseUrl: String?, path: String?, query: String?): URI {
  // Only one trailing slash is removed, so "a//" becomes "a/"; a null base passes unchanged to the
  // joiner.
  val trimmedBaseUrl = if (baseUrl != null && baseUrl.endsWith("/") && baseUrl.isNotEmpty()) baseUrl.dropLast(1) else baseUrl
  val url = PathJoiner.join(trimmedBaseUrl, path)
  // A null or empty query adds nothing, so no bare question mark is produced.
  val fullUrl = if (!StringUtils.isNullOrEmpty(query)) QueryAppender.concat(url, "?", query) else url
  return URI(fullUrl)
}

@Throws(CryptoException::class)
fun hmacSign(
  signingKey: SecretKeySpec,
  data: ByteArray,
  signingProvider: Provider?
): ByteArray {
  // The algorithm name comes from the key itself; when a provider is given, only that provider is
  // asked for it.
  val mac: Mac = try {
    if (signingProvider != null)
      Mac.getInstance(signingKey.algorithm, signingProvider)
    else
      Mac.getInstance(signingKey.algorithm)
  } catch (e: NoSuchAlgorithmException) {
    // Checked JCA exceptions are rewrapped, keeping the cause, so callers handle a single
    // exception type.
    throw CryptoException("Unsupported HMAC algorithm: ${e.message}", e)
  }

  try {
    mac.init(signingKey)
  } catch (e: InvalidKeyException) {
    throw CryptoException("Invalid HMAC key: ${e.message}", e)
  }

  // The whole input is fed in one update, and doFinal returns the complete MAC for it.
  mac.update(data)
  return mac.doFinal()
}

@Throws(URISyntaxException::class)
fun buildSegmentUri(apiBaseUrl: String?, segmentName: String?): URI {
  // A null name skips encoding, and the string template at the end renders it as null.
  var encodedSegmentName = segmentName
  if (segmentName != null) {
    val escaper = t_2.a
    val safeOctets = escaper.c
    val length = segmentName.length
    var index = 0
    // Percent-encode everything from the first character outside the escaper's safe set
    while (index < length) {
      val current = segmentName[index]
      // Characters marked true in the safe table are kept. The first other character enters the
      // encoding loop, which runs to the end of the string, so the outer loop ends through the
      // break.
      if (current.code < safeOctets.size && safeOctets[current.code]) {
        index++
        continue
      }
      val end = segmentName.length
      // dest starts as the array returned by s_2.a.get() and is replaced by larger arrays when
      // needed. unescapedStart marks the first input char not yet copied, and destIndex is the
      // filled length.
      var dest: CharArray = s_2.a.get()
      var unescapedStart = 0
      var destIndex = 0
      while (index < end) {
        if (index >= end) {
          throw IndexOutOfBoundsException("Index exceeds specified range")
        }
        val nextIndex = index + 1
        var codePoint = segmentName[index].code
        // Chars in the surrogate range are joined into one code point. A low surrogate here is an
        // error, a high surrogate at the end is marked by negating its value, and a high surrogate
        // followed by a non-low char is rejected.
        if (codePoint >= 55296 && codePoint <= 57343) {
          if (codePoint > 56319) {
            throw IllegalArgumentException(
              "Unexpected low surrogate character '" + codePoint.toChar() +
                "' with value " + codePoint + " at index " + (nextIndex - 1) + " in '" + segmentName + "'"
            )
          }
          if (nextIndex == end) {
            codePoint = -codePoint
          } else {
            val low = segmentName[nextIndex]
            if (!Character.isLowSurrogate(low)) {
              throw IllegalArgumentException(
                "Expected low surrogate but got char '" + low + "' with value " + low.code +
                  " at index " + nextIndex + " in '" + segmentName + "'"
              )
            }
            codePoint = Character.toCodePoint(codePoint.toChar(), low)
          }
        }
        // The negated value from a lone final high surrogate is rejected here.
        if (codePoint < 0) {
          throw IllegalArgumentException("Trailing high surrogate at end of input")
        }
        var escaped: CharArray?
        var charCount: Int
        // A safe code point is kept as is. A space becomes m_2.d when escaper.b is set. Anything
        // else is written as UTF-8 bytes in %XX form, using hex as the digit table.
        if (codePoint < safeOctets.size && safeOctets[codePoint]) {
          escaped = null
          charCount = 1
        } else if (codePoint == 32 && escaper.b) {
          escaped = m_2.d
          charCount = 1
        } else {
          val hex = m_2.e
          if (codePoint > 127) {
            // Two-byte UTF-8: the low 6 bits form the second byte with 0x80 set, and the next 5
            // bits form the first byte with 0xC0 set. For 233 the hex indices written are 12, 3,
            // 10 and 9, which give the bytes C3 A9.
            if (codePoint <= 2047) {
              escaped = CharArray(6)
              escaped[0] = '%'
              escaped[3] = '%'
              escaped[5] = hex[codePoint and 0xf]
              var rest = codePoint ushr 4
              escaped[4] = hex[rest and 3 or 8]
              rest = rest ushr 2
              escaped[2] = hex[rest and 0xf]
              escaped[1] = hex[rest ushr 4 or 0xc]
              charCount = 1
            } else if (codePoint > 65535) {
              if (codePoint > 1114111) {
                throw IllegalArgumentException(MessageFormatter.format("Invalid unicode character value ", codePoint))
              }
              escaped = CharArray(12)
              escaped[0] = '%'
              escaped[1] = 'F'
              escaped[3] = '%'
              escaped[6] = '%'
              escaped[9] = '%'
              escaped[11] = hex[codePoint and 0xf]
              var rest = codePoint ushr 4
              escaped[10] = hex[rest and 3 or 8]
              rest = rest ushr 2
              escaped[8] = hex[rest and 0xf]
              rest = rest ushr 4
              escaped[7] = hex[rest and 3 or 8]
              rest = rest ushr 2
              escaped[5] = hex[rest and 0xf]
              rest = rest ushr 4
              escaped[4] = hex[rest and 3 or 8]
              escaped[2] = hex[rest ushr 2 and 7]
              charCount = 1
            } else {
              // Three-byte form for 2048 through 65535: a lead byte of digit E plus the top 4
              // bits, then two continuation bytes.
              escaped = CharArray(9)
              escaped[0] = '%'
              escaped[1] = 'E'
              escaped[3] = '%'
              escaped[6] = '%'
              escaped[8] = hex[codePoint and 0xf]
              var rest = codePoint ushr 4
              escaped[7] = hex[rest and 3 or 8]
              rest = rest ushr 2
              escaped[5] = hex[rest and 0xf]
              rest = rest ushr 4
              escaped[4] = hex[rest and 3 or 8]
              escaped[2] = hex[rest ushr 2]
              charCount = 1
            }
          } else {
            // ASCII outside the safe set becomes a single %XX; for 47 the indices are 2 and 15.
            escaped = CharArray(3)
            escaped[0] = '%'
            escaped[2] = hex[codePoint and 0xf]
            escaped[1] = hex[codePoint ushr 4]
            charCount = 1
          }
        }
        // A supplementary code point used two chars, so the index advances by 2.
        if (Character.isSupplementaryCodePoint(codePoint)) {
          charCount = 2
        }
        val afterCodePoint = charCount + index
        // Before an escape is written, the safe run since unescapedStart is copied. The buffer
        // then grows to the remaining input plus the space needed plus 32 spare chars.
        if (escaped != null) {
          val skipped = index - unescapedStart
          val copiedEnd = destIndex + skipped
          val needed = escaped.size + copiedEnd
          if (dest.size < needed) {
            val newSize = end - index + needed + 32
            // A negative size means the Int sum overflowed.
            if (newSize < 0) {
              throw AssertionError("Cannot increase internal buffer any further")
            }
            val grown = CharArray(newSize)
            if (destIndex > 0) {
              System.arraycopy(dest, 0, grown, 0, destIndex)
            }
            dest = grown
          }
          if (skipped > 0) {
            segmentName.toCharArray(dest, destIndex, unescapedStart, index)
            destIndex = copiedEnd
          }
          if (escaped.size > 0) {
            System.arraycopy(escaped, 0, dest, destIndex, escaped.size)
            destIndex += escaped.size
          }
          unescapedStart = afterCodePoint
        }
        index = afterCodePoint
        // Safe chars after the code point are skipped without copying; they are copied in bulk
        // with the next escape or at the end.
        while (index < end) {
          val next = segmentName[index]
          if (next.code >= safeOctets.size || !safeOctets[next.code]) {
            break
          }
          index++
        }
      }
      // The unescaped tail after the last escape is copied, and here the buffer grows only to the
      // exact size needed.
      val remaining = end - unescapedStart
      if (remaining > 0) {
        val newDestIndex = remaining + destIndex
        if (dest.size < newDestIndex) {
          if (newDestIndex < 0) {
            throw AssertionError("Cannot increase internal buffer any further")
          }
          val grown = CharArray(newDestIndex)
          if (destIndex > 0) {
            System.arraycopy(dest, 0, grown, 0, destIndex)
          }
          dest = grown
        }
        segmentName.toCharArray(dest, destIndex, unescapedStart, end)
        destIndex = newDestIndex
      }
      // Only the filled part of dest becomes the encoded name.
      encodedSegmentName = String(dest, 0, destIndex)
      break
    }
  }
  return buildUri(apiBaseUrl, "/mySegments/$encodedSegmentName", null)
}

fun responseTimeText(
  resources: Resources,
  responseTime: Int?,
  organizationName: String?
): String {
  // A trailing space is added only when a name is present, so the sentence reads cleanly without
  // one.
  val organizationNamePart = if (organizationName != null) "$organizationName " else ""

  // Only 1 to 21,600 seconds produce a specific time. Null, zero, negative or larger values use
  // the generic sentence with 6 hours.
  return if ((responseTime != null) && (responseTime > 0) && (responseTime <= 21_600)) {
    // Minutes are truncated: 90 gives 1 and 3599 gives 59. The plural form follows the count.
    if ((responseTime >= SECONDS_IN_A_MINUTE) && (responseTime < SECONDS_IN_AN_HOUR)) {
      val minutes: Int = kotlin.math.floor((responseTime / 60).toDouble()).toInt()
      TextFormatter.normalize(
        resources.getString(
          R.string.x_usually_respond_within_y_z,
          organizationNamePart,
          minutes,
          resources.getQuantityString(R.plurals.minute_unit, minutes)
        )
      )
    } else if (responseTime >= SECONDS_IN_AN_HOUR) {
      // Hours are truncated as well: 7200 and 10799 both give 2.
      val hours = kotlin.math.floor((responseTime / 3600).toDouble()).toInt()
      TextFormatter.normalize(
        resources.getString(
          R.string.x_usually_respond_within_y_z,
          organizationNamePart,
          hours,
          resources.getQuantityString(R.plurals.hour_unit, hours)
        )
      )
    } else {
      // Under 60 seconds, the raw count is shown with a literal "seconds" instead of a plural
      // resource.
      TextFormatter.normalize(
        resources.getString(
          R.string.x_usually_respond_within_y_z,
          organizationNamePart,
          responseTime,
          "seconds"
        )
      )
    }
  } else {
    resources.getString(
      R.string.hosts_typically_respond_within_x_hours,
      TYPICAL_HOST_RESPONSE_TIME_IN_HOURS
    )
  }
}

private const val SECONDS_IN_A_MINUTE = 60
private const val SECONDS_IN_AN_HOUR = SECONDS_IN_A_MINUTE * 60
private const val TYPICAL_HOST_RESPONSE_TIME_IN_HOURS = 6
