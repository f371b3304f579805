/*
 * Small standalone helpers: choosing an output writer, an indicator or a card icon from a simple
 * key, mapping digest names to algorithm identifiers and back to digest engines over the same five
 * OIDs, and summing ancestor elevations for an ElevationDrawable background, which
 * refreshParentOffset starts and updateOffset carries out.
 */
package app.codec

import algorithms.AlgorithmId
import android.view.View
import asn1.NullValue
import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.bb_2
import com.gardarel.js.R
import crypto.Digest
import digests.Sha1Digest
import digests.Sha224Digest
import digests.Sha256Digest
import digests.Sha384Digest
import digests.Sha512Digest
import flags.FlagValueSource
import noop.NoOpOutputWriter
import output.OutputWriter
import output.PathOutputWriter
import sha1ids.Sha1Oids
import sha2ids.Sha2Oids
import shape.AlternateIndicator
import shape.DefaultIndicator
import shape.ElevationDrawable
import shape.Indicator
import viewcompat.ViewCompatHelper

/**
 * Only a deadline of 1 yields a PathOutputWriter; any other value, such as 0, gets a
 * NoOpOutputWriter, and an exception from the PathOutputWriter constructor becomes null instead of
 * propagating.
 */
fun String.createWriter(deadline: Int): OutputWriter? =
    when (deadline) {
        1 -> try {
            PathOutputWriter(this)
        } catch (e: Exception) {
            null
        }
        else -> NoOpOutputWriter()
    }

fun String.createFileWriter(isBufferFile: Boolean): OutputWriter? =
    when {
        isBufferFile -> try {
            PathOutputWriter(this)
        } catch (e: Exception) {
            null
        }
        else -> NoOpOutputWriter()
    }

/**
 * Any style other than 1, including negative or unknown codes, falls back to DefaultIndicator.
 */
fun createIndicator(iconStyle: Int): Indicator =
    when (iconStyle) {
        1 ->
            AlternateIndicator()
        0 ->
            DefaultIndicator()
        else ->
            DefaultIndicator()
    }

/**
 * Matching is exact and case-sensitive, so "VISA" gets the generic card icon.
 */
fun String.cardIconFor(): Int =
    when (this) {
        "American Express" -> R.drawable.cc_amex
        "Discover" -> R.drawable.cc_discover
        "MasterCard" -> R.drawable.cc_mastercard
        "Visa" -> R.drawable.cc_visa
        else -> R.drawable.ic_credit_card
    }


/**
 * SHA-1 carries an explicit NullValue parameter while the SHA-2 identifiers are built without one;
 * an unknown name throws instead of returning a default.
 */
fun digestFor(algorithm: String): AlgorithmId =
    when (algorithm) {
        "SHA-1" -> AlgorithmId(Sha1Oids.sha1, NullValue.instance)
        "SHA-224" -> AlgorithmId(Sha2Oids.sha224)
        "SHA-256" -> AlgorithmId(Sha2Oids.sha256)
        "SHA-384" -> AlgorithmId(Sha2Oids.sha384)
        "SHA-512" -> AlgorithmId(Sha2Oids.sha512)
        else -> throw IllegalArgumentException("unrecognised digest algorithm: $algorithm")
    }

fun digestEngineFor(digestAlgId: AlgorithmId): Digest = when {
    digestAlgId.algorithm.matches(Sha1Oids.sha1) -> Sha1Digest()
    digestAlgId.algorithm.matches(Sha2Oids.sha224) -> Sha224Digest()
    digestAlgId.algorithm.matches(Sha2Oids.sha256) -> Sha256Digest()
    digestAlgId.algorithm.matches(Sha2Oids.sha384) -> Sha384Digest()
    digestAlgId.algorithm.matches(Sha2Oids.sha512) -> Sha512Digest()
    else -> {
        throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: ${digestAlgId.algorithm}")
    }
}


fun View.refreshParentOffset() {
    when (val bg = background) {
        is ElevationDrawable -> updateOffset(this, bg)
    }
}

/**
 * Walks the parent chain while each parent is a View, summing elevations; a parent at 4f and a
 * grandparent at 2f give 6f. Nothing happens unless the overlay is enabled, and updateElevation
 * runs only when the total differs from the stored parentElevation.
 */
fun updateOffset(view: View, drawable: ElevationDrawable) {
    val bgView = drawable.state
    if (bgView.overlay?.enabled == true) {
        var ev =
            view.parent

        var offset = 0f
        while (ev is View) {
            offset += ViewCompatHelper.Impl.getElevation(ev)
            ev = ev.parent
        }
        if (bgView.parentElevation != offset) {
            bgView.parentElevation = offset
            drawable.updateElevation()
        }
    }
}

object MiscHelpers : FlagValueSource {
    // Reads the measurement flag value as an Int.
    override fun get(): Any = (bb_2.c.get() as ab_2).y().toInt()
}
