/*
 * Builds a Payslip from a JSON object, taking its id from IdDeserializer. payDate and paidToDate
 * are read through the Gson context as Date via DateTypeToken, so they follow the context's Date
 * handling. takeHomePay and totalPayments are read as doubles.
 */
package nz.co.evvano.kiosk.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;

import nz.co.evvano.kiosk.models.data.Payslip;

public final class PayslipDeserializer extends IdDeserializer<Payslip> {
    private final Type dateType = new DateTypeToken().getType();

    @Override
    public Payslip deserializeWithId(int id, JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement dateElement = jsonObject.get("payDate");

        Object dateValue = context.deserialize(dateElement, dateType);
        Date payDate = (Date) dateValue;
        dateElement = jsonObject.get("paidToDate");

        dateValue = context.deserialize(dateElement, dateType);
        Date paidToDate = (Date) dateValue;
        // A missing amount key makes get return null, and the getAsDouble call then throws.
        double takeHomePay = jsonObject.get("takeHomePay").getAsDouble();
        double totalPayments = jsonObject.get("totalPayments").getAsDouble();

        // The Payslip constructor takes totalPayments before takeHomePay, the reverse of the order
        // they are read in.
        return new Payslip(id, payDate, paidToDate, totalPayments, takeHomePay);
    }
}
