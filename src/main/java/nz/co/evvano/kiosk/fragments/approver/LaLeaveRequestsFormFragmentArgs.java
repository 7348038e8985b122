/*
 * Carries the form screen's single navigation argument "request", an ApproverLeaveRequestItem that
 * may be null, into and out of a Bundle. fromBundle and toBundle move it between the Bundle and
 * the internal map, and the Builder makes or changes an instance. Equality and hash depend only on
 * that one value.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;

import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

/**
 * The navigation arguments of LaLeaveRequestsFormFragment: the optional, nullable "request".
 */
@SuppressWarnings("unchecked")
public class LaLeaveRequestsFormFragmentArgs {
  /**
   * Raw map keyed by argument name; the only key any method here reads or writes is "request".
   */
  private final HashMap arguments = new HashMap();

  private LaLeaveRequestsFormFragmentArgs() {
  }

  private LaLeaveRequestsFormFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so later changes to the Builder's map do not reach an instance it already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  public static LaLeaveRequestsFormFragmentArgs fromBundle(Bundle bundle) {
    LaLeaveRequestsFormFragmentArgs __result = new LaLeaveRequestsFormFragmentArgs();
    // The bundle needs the app class loader to unmarshal ApproverLeaveRequestItem.
    bundle.setClassLoader(LaLeaveRequestsFormFragmentArgs.class.getClassLoader());
    // A missing key is stored as null, so getRequest returns null either way; a Parcelable of
    // another type under "request" throws ClassCastException here.
    __result.arguments.put("request", bundle.containsKey("request") ? (ApproverLeaveRequestItem) bundle.getParcelable("request") : null);
    return __result;
  }

  public ApproverLeaveRequestItem getRequest() {
    return (ApproverLeaveRequestItem) arguments.get("request");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key even when the value is null, so fromBundle of the result yields an equal
    // instance.
    __result.putParcelable("request", (Parcelable) arguments.get("request"));
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LaLeaveRequestsFormFragmentArgs that = (LaLeaveRequestsFormFragmentArgs) object;
    // Equal when both requests are null or the requests' own equals says so.
    return getRequest() != null ? getRequest().equals(that.getRequest()) : that.getRequest() == null;
  }

  @Override
  public int hashCode() {
    // Matches equals: a null request gives 31, and a request hashing to 5 gives 36.
    return 31 + (getRequest() != null ? getRequest().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "LaLeaveRequestsFormFragmentArgs{request=" + getRequest() + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LaLeaveRequestsFormFragmentArgs original) {
      // Takes a copy of the original's map, so later setRequest calls leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public LaLeaveRequestsFormFragmentArgs build() {
      return new LaLeaveRequestsFormFragmentArgs(arguments);
    }

    public Builder setRequest(ApproverLeaveRequestItem request) {
      this.arguments.put("request", request);
      return this;
    }

    public ApproverLeaveRequestItem getRequest() {
      return (ApproverLeaveRequestItem) arguments.get("request");
    }
  }
}
