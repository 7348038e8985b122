/*
 * Carries one timelog entry between Android components by flattening its fields into a Parcel and
 * rebuilding it from one. writeToParcel and the Parcel constructor must keep the same field order,
 * because a Parcel is read back by position and any mismatch shifts every later field. Timelogs
 * order first by where their status sits in a fixed status list, then by id.
 */
package nz.co.evvano.kiosk.models.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Timelog(val id: Int,
                   val date: Date,
                   val startTime: String?,
                   val endTime: String?,
                   val activityCode: String,
                   val activityId: Int,
                   val hours: Double,
                   val version: Int?,
                   val breakMinutes: Double?,
                   val kioskNote: String?,
                   val status: String,
                   val createdByKiosk: Boolean,
                   val approverNote: String?,
                   val netTotal: Double):Parcelable, Comparable<Timelog> {
    companion object CREATOR : Parcelable.Creator<Timelog> {
        // Sort order of timelog statuses
        private val statusOrder = listOf(
            "Draft",
            "Submitted",
            "Suspended",
            "Approved",
            "Accepted",
            "Void",
            "Closed"
        )

        /**
         * Delegates to the secondary constructor, which reads fields in the order writeToParcel
         * wrote them.
         */
        override fun createFromParcel(source: Parcel): Timelog = Timelog(source)
        override fun newArray(size: Int): Array<Timelog?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeLong(date.time)
        writeString(startTime)
        writeString(endTime)
        writeString(activityCode)
        writeInt(activityId)
        writeDouble(hours)
        // writeValue is used for the nullable version and breakMinutes so that a null survives the
        // round trip; the constructor reads them back with readValue and a safe cast.
        writeValue(version)
        writeValue(breakMinutes)
        writeString(kioskNote)
        writeString(status)
        // The Boolean is stored as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        writeByte((if (createdByKiosk) 1 else 0).toByte())
        writeString(approverNote)
        writeDouble(netTotal)
    }

    override fun describeContents(): Int = 0

    /**
     * For example, Draft (index 0) against Approved (index 3) gives -3, so Draft sorts first; two
     * Approved entries fall through to comparing ids.
     */
    override fun compareTo(other: Timelog): Int {
        // A status missing from statusOrder gets index -1 and so sorts before Draft.
        val c = statusOrder.indexOf(status) - statusOrder.indexOf(other.status)
        return if (c == 0) {
            id.compareTo(other.id)
        } else {
            c
        }
    }

    /**
     * Null strings for activityCode and status become empty strings, since those properties are
     * non-null.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            Date(source.readLong()),
            source.readString(),
            source.readString(),
            source.readString() ?: "",
            source.readInt(),
            source.readDouble(),
            source.readValue(Int::class.java.classLoader) as? Int,
            source.readValue(Double::class.java.classLoader) as? Double,
            source.readString(),
            source.readString() ?: "",
            source.readByte().toInt() != 0,
            source.readString(),
            source.readDouble()
    )
}
