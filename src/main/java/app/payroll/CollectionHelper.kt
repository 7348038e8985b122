package app.payroll

/**
 * Collects the texts that are present (not null and not empty) in order, for joining into one
 * line or one copied block.
 */
object CollectionHelper {
    @JvmStatic
    fun listOf(vararg texts: CharSequence?): List<String> =
        texts.filter { !it.isNullOrEmpty() }.map { it.toString() }
}
