package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A donation request as the server keeps it. Parcelable, so the list can hand one to the edit
 * screen as a navigation argument.
 */
data class Donation(
    val donationRequestId: Int,
    val charityId: Int,
    val charityName: String,
    val amount: Double,
    val donationFrequency: String,
    val contactAllowed: Boolean,
    val createdDateTime: Date,
    val completed: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        Date(parcel.readLong()),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(donationRequestId)
        parcel.writeInt(charityId)
        parcel.writeString(charityName)
        parcel.writeDouble(amount)
        parcel.writeString(donationFrequency)
        parcel.writeByte(if (contactAllowed) 1 else 0)
        parcel.writeLong(createdDateTime.time)
        parcel.writeByte(if (completed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Donation> {
        override fun createFromParcel(parcel: Parcel): Donation {
            return Donation(parcel)
        }

        override fun newArray(size: Int): Array<Donation?> {
            return arrayOfNulls(size)
        }
    }
}
