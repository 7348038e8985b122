/*
 * Describes a leave balance type that can be passed between Android components as a Parcel. Fields
 * are written and read in the same order: three strings, then one byte for the flag.
 */
package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable

data class LeaveBalanceType(val leaveType: String, val name: String, val unit: String, val organisationSpecific: Boolean) : Parcelable {
    /**
     * Only the name is returned, so converting an instance to a string shows just the name.
     */
    override fun toString(): String {
        return this.name
    }

    /**
     * Reads fields in write order; a null string becomes empty, and any non-zero byte becomes
     * true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leaveType)
        parcel.writeString(name)
        parcel.writeString(unit)
        parcel.writeByte(if (organisationSpecific) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator by the CREATOR name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LeaveBalanceType> {
        override fun createFromParcel(parcel: Parcel): LeaveBalanceType {
            return LeaveBalanceType(parcel)
        }

        override fun newArray(size: Int): Array<LeaveBalanceType?> {
            return arrayOfNulls(size)
        }
    }
}
