/*
 * Holds one leave balance's projected figures and passes them between Android components as a
 * Parcelable. writeToParcel writes the ten fields in declaration order, and the Parcel constructor
 * reads them back in that same order. CREATOR is what the platform calls to rebuild an instance
 * from a Parcel.
 */
package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable

data class ProjectedLeaveParcel(
    val balanceLastPayValue : Double?,
    var lessApprovedLeaveNotPaid : Double?,
    var lessLeaveNotYetApproved : Double?,
    var plusProjectedLeaveAccrual : Double?,
    val projectedBalance : Double?,
    val projectionDate : String?,
    val accrues : Boolean?,
    val startDate : String?,
    val balanceType : String?,
    val unit : String?
): Parcelable {
    /**
     * The nullable Doubles and the Boolean go through readValue, which keeps nulls; "as?" gives
     * null if a slot holds another type.
     */
    constructor(parcel: Parcel) : this(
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
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, or every later field
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(balanceLastPayValue)
        parcel.writeValue(lessApprovedLeaveNotPaid)
        parcel.writeValue(lessLeaveNotYetApproved)
        parcel.writeValue(plusProjectedLeaveAccrual)
        parcel.writeValue(projectedBalance)
        parcel.writeString(projectionDate)
        parcel.writeValue(accrues)
        parcel.writeString(startDate)
        parcel.writeString(balanceType)
        parcel.writeString(unit)
    }

    /**
     * Returning 0 declares that no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Parcelable unmarshalling finds it.
     */
    companion object CREATOR : Parcelable.Creator<ProjectedLeaveParcel> {
        override fun createFromParcel(parcel: Parcel): ProjectedLeaveParcel {
            return ProjectedLeaveParcel(parcel)
        }

        override fun newArray(size: Int): Array<ProjectedLeaveParcel?> {
            return arrayOfNulls(size)
        }
    }
}
