package app.payroll

/**
 * A leave request's status. code() is the text the server sends and expects ("Pending", ...);
 * the comparisons are case-sensitive, as everywhere else in the app.
 */
enum class LeaveStatus(val displayName: String) {
    PENDING("Pending"),
    APPROVED("Approved"),
    DECLINED("Declined"),
    CANCELLED("Cancelled"),
    CLOSED("Closed");

    fun code(): String = displayName

    companion object {
        /** The status whose code is [code], or null when there is none. */
        @JvmStatic
        fun fromCode(code: String?): LeaveStatus? = values().firstOrNull { it.displayName == code }

        @JvmStatic
        fun all(): List<LeaveStatus> = values().toList()

        /** The codes, in declaration order. */
        @JvmStatic
        fun getNames(): List<String> = values().map { it.displayName }
    }
}
