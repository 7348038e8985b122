package nz.co.evvano.kiosk.models.response

/**
 * Represents an error in the json formatted as:
 * {
 *     "status": "BAD_REQUEST",
 *     "id": "validation",
 *     "messages": [
 *         "There were errors on the form, please check and resolve before continuing"
 *     ],
 *     "validationMessages": {
 *         "payPeriod": "Payroll has not been finished for the selected timesheet."
 *     }
 * }
 */
data class TimelogErrorResponse(
    val id: String,
    val messages: List<String>,
    val status: String,
    val validationMessages: Map<String, String>
) : ErrorResponse
