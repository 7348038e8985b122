/*
 * Holds a leave request record (employee, dates, hours or days, pay element, leave balance
 * quantities and edit flags) and lets Android pass it between components as a Parcelable. An
 * instance is built either from a parcel or from a calendar month's LeaveData entry. writeToParcel
 * and the parcel constructor must use the same field order and types, because the parcel stores
 * values by position and not by name. Any field added to the class needs a matching write and read
 * at the same position, or every later field is read wrongly.
 */
package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ApproverLeaveRequestItem(
        var employeeId: String,
        var requestId: Long,
        var hours: Double? = null,
        var days: Double? = null,
        var leaveFromDate: Date,
        var leaveToDate: Date? = null,
        var reason: String? = null,
        var status: String,
        var payElement: String,
        var payElementId: Int,
        var quantity: Double,
        var leaveInDays: Boolean,
        var leaveBalanceType: LeaveBalanceType,
        val jobTitle: String? = null,
        val ccEmail: String? = null,
        val emailMessage: String? = null,
        val quantityConsumed: Double? = null,
        val quantityCurrent: Double? = null,
        val quantityRemaining: Double? = null,
        val firstNames: String? = null,
        val surname: String,
        val preferredName: String? = null,
        val inPayrolls: Boolean,
        val savable: Boolean,
        val removable: Boolean,
        val version: Int? = null

): Parcelable, LeaveItem {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null read for employeeId,
     * status, payElement or surname becomes an empty string. Nullable numbers come back through
     * readValue with a safe cast, so a written null stays null.
     */
    constructor(parcel: Parcel): this(
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            Date(parcel.readLong()),
            (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt() == 1,
            parcel.readParcelable<Parcelable>(LeaveBalanceType::class.java.classLoader) as LeaveBalanceType,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Copies each LeaveData field by name. Because the arguments are named, the swapped order of
     * quantityRemaining and quantityCurrent here is harmless.
     */
    constructor(data: ApproverLeaveCalenderMonth.LeaveData): this(
            employeeId = data.employeeId,
            requestId = data.requestId,
            hours = data.hours,
            days = data.days,
            leaveFromDate = data.leaveFromDate,
            leaveToDate = data.leaveToDate,
            reason = data.reason,
            status = data.status,
            payElement = data.payElement,
            payElementId = data.payElementId,
            quantity = data.quantity,
            leaveInDays = data.leaveInDays,
            leaveBalanceType = data.leaveBalanceType,
            jobTitle = data.jobTitle,
            ccEmail = data.ccEmail,
            emailMessage = data.emailMessage,
            quantityConsumed = data.quantityConsumed,
            quantityRemaining = data.quantityRemaining,
            quantityCurrent = data.quantityCurrent,
            firstNames = data.firstNames,
            surname = data.surname,
            preferredName = data.preferredName,
            inPayrolls = data.inPayrolls,
            savable = data.savable,
            removable = data.removable,
            version = data.version
    )

    // Nullable values are written with writeValue, which keeps a null as null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeId)
        parcel.writeLong(requestId)
        parcel.writeValue(hours)
        parcel.writeValue(days)
        // Dates travel as epoch milliseconds. For example, a Date at 1000 ms is written as 1000L
        // and rebuilt with Date(1000); a missing leaveToDate gives a null time and is read back as
        // null.
        parcel.writeLong(leaveFromDate.time)
        parcel.writeValue(leaveToDate?.time)
        parcel.writeString(reason)
        parcel.writeString(status)
        parcel.writeString(payElement)
        parcel.writeInt(payElementId)
        parcel.writeDouble(quantity)
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(if (leaveInDays) 1 else 0)
        // Writes the class name and then the contents; the reader uses LeaveBalanceType's class
        // loader to find that class again.
        parcel.writeParcelable(leaveBalanceType, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
        parcel.writeString(jobTitle)
        parcel.writeString(ccEmail)
        parcel.writeString(emailMessage)
        parcel.writeValue(quantityConsumed)
        parcel.writeValue(quantityCurrent)
        parcel.writeValue(quantityRemaining)
        parcel.writeString(firstNames)
        parcel.writeString(surname)
        parcel.writeString(preferredName)
        parcel.writeInt(if (inPayrolls) 1 else 0)
        parcel.writeInt(if (savable) 1 else 0)
        parcel.writeInt(if (removable) 1 else 0)
        parcel.writeValue(version)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the data class toString, so any string conversion shows only the pay element and
     * not all the fields.
     */
    override fun toString(): String {
        return payElement
    }

    /**
     * Android finds this creator through the name CREATOR when it rebuilds instances or arrays
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ApproverLeaveRequestItem> {
        override fun createFromParcel(parcel: Parcel): ApproverLeaveRequestItem {
            return ApproverLeaveRequestItem(parcel)
        }

        override fun newArray(size: Int): Array<ApproverLeaveRequestItem?> {
            return arrayOfNulls(size)
        }
    }

}
