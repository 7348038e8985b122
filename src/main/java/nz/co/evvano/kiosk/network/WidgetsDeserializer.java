/*
 * Turns a JSON array of widget objects into a Widgets holder, choosing each element's class from
 * its type string. Timelogs, PeopleAway, LeaveBalances and Payslip objects go whole to the Gson
 * context. LeaveRequests is unpacked by hand into one page object and a list of items. Elements
 * are added in array order, and any unrecognised type is skipped without error.
 */
package nz.co.evvano.kiosk.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.evvano.kiosk.models.data.LeaveRequestItem;
import nz.co.evvano.kiosk.models.data.Widgets;

public final class WidgetsDeserializer implements JsonDeserializer {
    @Override
    public Widgets deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonArray throws if the root element is not an array.
        Iterable widgetElements = json.getAsJsonArray();
        List widgets = new ArrayList();
        Intrinsics.checkNotNull(widgetElements);
        Iterator iterator = widgetElements.iterator();

        while(iterator.hasNext()) {
            JsonElement element = (JsonElement)iterator.next();
            JsonObject jsonObject = element.getAsJsonObject();
            // A missing type key makes get return null, so this call throws before the switch is
            // reached.
            String type = jsonObject.get("type").getAsString();
            if (type != null) {
                // Matching is exact and case-sensitive; a type such as "timelogs" or "News" adds
                // nothing to the list.
                switch(type) {
                    case "Timelogs":
                        Widgets.Timelogs timelogs = context.deserialize(jsonObject, Widgets.Timelogs.class);
                        Intrinsics.checkNotNull(timelogs);
                        widgets.add(timelogs);
                        break;
                    case "PeopleAway":
                        Widgets.PeopleAway peopleAway = context.deserialize(jsonObject, Widgets.PeopleAway.class);
                        Intrinsics.checkNotNull(peopleAway);
                        widgets.add(peopleAway);
                        break;
                    case "LeaveBalances":
                        Widgets.LeaveBalances leaveBalances = context.deserialize(jsonObject, Widgets.LeaveBalances.class);
                        Intrinsics.checkNotNull(leaveBalances);
                        widgets.add(leaveBalances);
                        break;
                    case "LeaveRequests":
                        // Expects leaveRequests to hold a page object and a content array; for
                        // example, {"page":{...},"content":[{...},{...}]} yields one page and two
                        // items.
                        JsonObject leaveRequestsJson = jsonObject.get("leaveRequests").getAsJsonObject();
                        JsonObject pageJson = leaveRequestsJson.get("page").getAsJsonObject();
                        Iterable contentElements = leaveRequestsJson.get("content").getAsJsonArray();
                        // The page is deserialized first but is only checked for null after all
                        // items have been read.
                        Widgets.LeaveRequestPage page = context.deserialize(pageJson, Widgets.LeaveRequestPage.class);
                        List items = new ArrayList();
                        Intrinsics.checkNotNull(contentElements);
                        Iterator contentIterator = contentElements.iterator();

                        while(contentIterator.hasNext()) {
                            JsonElement contentElement = (JsonElement)contentIterator.next();
                            // Each content element becomes one LeaveRequestItem, and checkNotNull
                            // throws if the context returns null, as it does for a JSON null
                            // entry.
                            LeaveRequestItem item = context.deserialize(contentElement, LeaveRequestItem.class);
                            Intrinsics.checkNotNull(item);
                            items.add(item);
                        }

                        Intrinsics.checkNotNull(page);
                        widgets.add(new Widgets.LeaveRequests(items, page));
                        break;
                    case "Payslip":
                        Widgets.Payslip payslip = context.deserialize(jsonObject, Widgets.Payslip.class);
                        Intrinsics.checkNotNull(payslip);
                        widgets.add(payslip);
                }
            }
        }

        // The holder receives the widgets in input order, with skipped types left out.
        return new Widgets(widgets);
    }
}
