/*
 * Leave type record passed between Android components as a Parcelable: writeToParcel writes the
 * seven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable

data class LALeaveType(
    val id: Int,
    val code: String,
    val description: String,
    val leaveInDays: Boolean,
    val adpElement: Boolean,
    val calculationRuleCode: String,
    val balanceName: String
) : Parcelable {

    val showDays: Boolean
        get() = leaveInDays

    /**
     * Reads must follow writeToParcel's order exactly; a null string becomes empty, and any
     * nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Any text produced through toString is the description alone.
     */
    override fun toString(): String {
        return description
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeByte(if (leaveInDays) 1 else 0)
        parcel.writeByte(if (adpElement) 1 else 0)
        parcel.writeString(calculationRuleCode)
        parcel.writeString(balanceName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LALeaveType> {
        override fun createFromParcel(parcel: Parcel): LALeaveType {
            return LALeaveType(parcel)
        }

        override fun newArray(size: Int): Array<LALeaveType?> {
            return arrayOfNulls(size)
        }
    }
}
