/*
 * Makes a map of InquiryField values Parcelable by writing the entry count, then each key and
 * value in turn. The CREATOR reads the same sequence back, in the same order, into an
 * insertion-ordered map.
 */
package inquiry

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.internal.InquiryField

class InquiryFields(
    val fields: Map<String, InquiryField>,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first, because createFromParcel uses it to decide how many key/value
        // pairs to read.
        out.writeInt(fields.size)
        for ((key, value) in fields) {
            out.writeString(key)
            out.writeParcelable(value, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InquiryFields> = InquiryFieldsCreator()

        class InquiryFieldsCreator : Parcelable.Creator<InquiryFields> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): InquiryFields {
                val size = parcel.readInt()
                // LinkedHashMap keeps the order the entries were written in, and the size sets its
                // initial capacity.
                val fields = LinkedHashMap<String?, InquiryField?>(size)
                repeat(size) {
                    val key = parcel.readString()
                    // The InquiryFields class loader is used to resolve the InquiryField class
                    // while unparcelling.
                    val value = parcel.readParcelable<InquiryField>(InquiryFields::class.java.classLoader)
                    fields[key] = value
                }
                return InquiryFields(fields as Map<String, InquiryField>)
            }

            override fun newArray(size: Int): Array<InquiryFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
