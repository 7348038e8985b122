package app.payroll

import android.content.Context
import androidx.annotation.StringRes
import app.network.ValidationError

/**
 * Field errors of a form, keyed by the field's name ("days", "quantity", or the server's field
 * names such as "payElementId"). A message is either the server's text or a string resource.
 */
class FormError private constructor(val fields: Map<String, Message>) {

    /** The server's validation messages, one per field. */
    constructor(error: ValidationError) : this(
        (error.validationMessages as Map<*, *>).entries.associate {
            it.key.toString() to Message(it.value?.toString(), 0)
        }
    )

    /** One field with a message from the app's strings. */
    constructor(field: String, @StringRes messageRes: Int) : this(mapOf(field to Message(null, messageRes)))

    class Message(private val message: String?, @StringRes private val messageRes: Int) {
        fun text(context: Context): String = message ?: context.getString(messageRes)
    }
}
