/*
 * Helpers for serialization code. They rethrow VM, thread-death and linkage errors and return for
 * anything else. They also give null-aware equality and throw a MissingFieldException built from
 * field bitmasks.
 */
package app.serialization

import descriptors.SerialDescriptor
import errors.MissingFieldException

object SerializationHelpers {
    fun rethrowFatal(e: Throwable) {
        if (e is VirtualMachineError) throw e
        if (e is ThreadDeath) throw e
        if (e is LinkageError) throw e
    }

    /**
     * True when both values are null, because === matches them.
     */
    fun objectsEqual(a: Any?, b: Any?) = a === b || (a != null && a == b)


    fun throwMissingFields(seen: Int, mask: Int, descriptor: SerialDescriptor): Nothing {
        val names = ArrayList<String>()
        // Bits set in `mask` but not in `seen` mark the missing fields
        var missing = seen.inv() and mask
        // Example: mask 0b0111 and seen 0b0101 give missing 0b0010, so only elementNames[1] is
        // collected and the singular message is used.
        for (i in 0 until 32) {
            if ((missing and 1) != 0) {
                names.add(descriptor.elementNames[i])
            }
            missing = missing ushr 1
        }
        val serialName = descriptor.serialName
        val msg = if (names.size == 1) "Field '${names[0]}' is required for type with serial name '$serialName', but it was missing"
        else "Fields $names are required for type with serial name '$serialName', but they were missing"
        throw MissingFieldException(names, msg, null)
    }
}
