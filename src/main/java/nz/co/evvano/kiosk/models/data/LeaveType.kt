/*
 * Describes a leave type and makes it Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 */
package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable

data class LeaveType(val id: Int, val code: String, val description: String, val balanceName: String,
                     val calculationRuleCode: String, val leaveInDays: Boolean, val adpElement: Boolean): Parcelable {

    val showDays: Boolean
        get() = leaveInDays

    /**
     * Hours are hidden only when adpElement is true, leaveInDays is true and the rule code is "D";
     * if any one of these differs, showHours is true.
     */
    val showHours: Boolean
        get()= !adpElement || !leaveInDays || calculationRuleCode != "D"

    override fun toString() = description

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(balanceName)
        parcel.writeString(calculationRuleCode)
        // Each boolean is written as one byte, 1 or 0, and is read back as true when the byte is
        // nonzero.
        parcel.writeByte(if (leaveInDays) 1 else 0)
        parcel.writeByte(if (adpElement) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeaveType> {
        override fun createFromParcel(parcel: Parcel): LeaveType {
            return LeaveType(parcel)
        }

        override fun newArray(size: Int): Array<LeaveType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, and turns any null string into
     * an empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte())
}
