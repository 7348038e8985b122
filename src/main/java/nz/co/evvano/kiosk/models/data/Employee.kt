package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable

/**
 * An employee whose leave an approver handles. Parcelable, so a list of them can be handed to a
 * fragment in its arguments.
 */
data class Employee(
    val employeeId: String,
    val firstNames: String?,
    val preferredName: String?,
    val surname: String,
    val displayName: String?,
    val adp: Boolean?,
    val editableLeave: Boolean,
    val isMultiWeek: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeId)
        parcel.writeString(firstNames)
        parcel.writeString(preferredName)
        parcel.writeString(surname)
        parcel.writeString(displayName)
        parcel.writeValue(adp)
        parcel.writeByte(if (editableLeave) 1 else 0)
        parcel.writeByte(if (isMultiWeek) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Employee> {
        override fun createFromParcel(parcel: Parcel): Employee {
            return Employee(parcel)
        }

        override fun newArray(size: Int): Array<Employee?> {
            return arrayOfNulls(size)
        }
    }
}
