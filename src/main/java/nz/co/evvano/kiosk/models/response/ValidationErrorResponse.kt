package nz.co.evvano.kiosk.models.response

import org.json.JSONObject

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
class ValidationErrorResponse(
    status: String,
    id: String,
    messages: List<String>,
    var validationMessages: Map<String, String>
) : GeneralErrorResponse(status, id, messages) {

    // Secondary constructors
    constructor(
        json: JSONObject
    ) : this(
        json.getString("status"),
        json.getString("id"),
        GeneralErrorResponse.Companion.getJsonMessages(json),
        getJsonValidationMessages(json)
    )

    companion object {
        fun getJsonValidationMessages(json: JSONObject): MutableMap<String, String> {
            val mutableMap = mutableMapOf<String, String>()
            // An absent validationMessages key gives an empty map. getJSONObject and getString
            // throw JSONException when it is not an object or a value is not a string.
            if (json.has("validationMessages")) {
                val keys = json.getJSONObject("validationMessages").keys()
                while (keys.hasNext()) {
                    val currentKey = keys.next()
                    // Each message passes through cleanHtml, so stored values differ from the raw
                    // JSON.
                    mutableMap[currentKey] = GeneralErrorResponse.Companion
                        .cleanHtml(json.getJSONObject("validationMessages").getString(currentKey))
                }
            }
            return mutableMap
        }
    }
}
