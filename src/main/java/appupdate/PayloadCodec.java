/*
 * Groups unrelated static helpers with a FlagSupplier implementation and a static slot for the
 * AppUpdateComponent. compress deflates a payload when an encryption header asks for DEFLATE,
 * returns it unchanged when no method is set, and wraps any failure in CryptoException.
 * lenientFormat fills %s placeholders in order and appends surplus arguments in brackets. It
 * converts each argument with lenientToString, so a throwing toString cannot abort the message.
 * isNullOrEmpty treats null and "" alike.
 */
package appupdate;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.bb_2;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import jose.CompressionMethod;
import jose.CryptoException;
import jose.EncryptionHeader;

import platform.PlatformInfo;

public final class PayloadCodec implements FlagSupplier {
    public static final PayloadCodec instance = new PayloadCodec();
    /**
     * Static and mutable; this class never assigns it.
     */
    public static AppUpdateComponent component;

    public static byte[] compress(EncryptionHeader securityAttributes, byte[] payload) throws CryptoException {
        CompressionMethod compressionAlgorithm = securityAttributes.compression;
        // With no method in the header, the same array is returned as is.
        if (compressionAlgorithm == null) {
            return payload;
        }
        // DEFLATE is the only supported method; any other method fails before any compression work
        // starts.
        if (!compressionAlgorithm.equals(CompressionMethod.DEFLATE)) {
            throw new CryptoException("Unsupported compression algorithm: " +
                    compressionAlgorithm);
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Deflater deflater = null;
            DeflaterOutputStream deflaterOutputStream = null;
            try {
                // Level 8 with nowrap set to true produces raw DEFLATE data (RFC 1951) with no
                // zlib header or checksum.
                deflater = new Deflater(8, true);
                deflaterOutputStream = new DeflaterOutputStream(baos, deflater);
                deflaterOutputStream.write(payload);
            } finally {
                // Closing finishes the deflater and flushes the last compressed bytes into baos,
                // so toByteArray must come after this block. end is still needed because the
                // stream does not end a Deflater it was given.
                if (deflaterOutputStream != null) {
                    deflaterOutputStream.close();
                }
                if (deflater != null) {
                    deflater.end();
                }
            }

            return baos.toByteArray();
        } catch (Exception e) {
            throw new CryptoException(
                    "Couldn't compress plain text: " + e.getMessage(), e);
        }
    }


    public static String lenientFormat(String template, Object... args) {

        // Arguments are replaced in place, so the caller's array ends up holding strings.
        for (int i = 0; i < args.length; i++) {
            args[i] = lenientToString(args[i]);
        }
        // The capacity of 16 characters per argument only presizes the builder and limits nothing.
        StringBuilder builder = new StringBuilder(
                template.length() + (16 * args.length));
        int templateStart = 0;
        int i = 0;
        // Each %s takes the next argument; for example "a%sb%s" with x, y, z yields "axby", then
        // the leftover z is appended as " [z]".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            // Running out of placeholders ends the loop early, and the arguments left over are
            // appended below.
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        // The rest of the template, including any %s left without an argument, is copied
        // literally.
        builder.append(template, templateStart, template.length());

        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    private static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        // A throwing toString is replaced by a description built from the class name and identity
        // hash, and the failure is logged as a warning instead of propagating.
        try {
            return o.toString();
        } catch (Exception e) {
            String objectToString
                    = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            String logMessage = "Exception during lenientFormat for " + objectToString;
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            logMessage,
                            e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }


    public static boolean isNullOrEmpty(String string) {
        // Reading the field forces class initialization.
        int platformMarker = PlatformInfo.platformMarker;
        return string == null || string.isEmpty();
    }


    @Override
    public final Object supply() {
        // Reading the field forces class initialization.
        List registered = FlagRegistry.registered;
        return ((ab_2) bb_2.c.get()).z();
    }

}
