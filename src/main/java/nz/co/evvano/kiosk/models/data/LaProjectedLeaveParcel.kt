/*
 * Carries an approver's projected leave breakdown for one employee between screens as a
 * Parcelable. writeToParcel writes the fields in declaration order, the Parcel constructor reads
 * them back in that same order, and CREATOR rebuilds an instance from a Parcel. Every field may be
 * null.
 */
package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The approver's projected-leave breakdown handed to the detail screen: ProjectedLeaveParcel's
 * fields plus the employee's name.
 */
data class LaProjectedLeaveParcel(
    val employeeName: String?,
    val balanceLastPayValue: Double?,
    val lessApprovedLeaveNotPaid: Double?,
    val lessLeaveNotYetApproved: Double?,
    val plusProjectedLeaveAccrual: Double?,
    val projectedBalance: Double?,
    val projectionDate: String?,
    val accrues: Boolean?,
    val startDate: String?,
    val balanceType: String?,
    val unit: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Changing the order or the set of writes here means changing the reads in the Parcel
     * constructor to match, or the values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeName)
        // The nullable Double fields go through writeValue, which records a type tag, so a null
        // comes back as null and readValue's "as? Double" keeps it.
        parcel.writeValue(balanceLastPayValue)
        parcel.writeValue(lessApprovedLeaveNotPaid)
        parcel.writeValue(lessLeaveNotYetApproved)
        parcel.writeValue(plusProjectedLeaveAccrual)
        parcel.writeValue(projectedBalance)
        parcel.writeString(projectionDate)
        // accrues is written the same tagged way, so a null Boolean survives the round trip
        // instead of turning into false.
        parcel.writeValue(accrues)
        parcel.writeString(startDate)
        parcel.writeString(balanceType)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        // Zero, since no field holds a file descriptor.
        return 0
    }

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Android reads to
     * unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<LaProjectedLeaveParcel> {
        override fun createFromParcel(parcel: Parcel): LaProjectedLeaveParcel {
            return LaProjectedLeaveParcel(parcel)
        }

        override fun newArray(size: Int): Array<LaProjectedLeaveParcel?> {
            // An array of the requested size holding only nulls, for Android to fill.
            return arrayOfNulls(size)
        }
    }
}
