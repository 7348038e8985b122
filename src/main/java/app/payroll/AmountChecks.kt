package app.payroll

object AmountChecks {
    /** An amount worth showing: present and not zero. */
    @JvmStatic
    fun hasValue(amount: Double?): Boolean = amount != null && amount != 0.0

    /** The remainder that is never negative: modulo(-33, 7) is 2. */
    @JvmStatic
    fun modulo(value: Int, divisor: Int): Int = Math.floorMod(value, divisor)
}
