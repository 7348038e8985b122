/*
 * Carries the single navigation argument "request", an ApproverLeaveRequestItem that may be null,
 * into and out of a Bundle. fromBundle and toBundle convert between the Bundle and the internal
 * map, and the Builder makes or changes an instance. Every accessor reads the same "request" key
 * in a raw HashMap and casts on the way out. Equality and hash depend only on that one value.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;

import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

/**
 * The navigation arguments of LaLeaveRequestsDetailedFragment: the optional, nullable "request".
 */
@SuppressWarnings("unchecked")
public class LaLeaveRequestsDetailedFragmentArgs {
  /**
   * Raw map keyed by argument name; the only key any method here reads or writes is "request".
   */
  private final HashMap arguments = new HashMap();

  private LaLeaveRequestsDetailedFragmentArgs() {
  }

  private LaLeaveRequestsDetailedFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so a Builder that keeps changing its own map after build() does not change
    // instances it already built.
    this.arguments.putAll(argumentsMap);
  }

  public static LaLeaveRequestsDetailedFragmentArgs fromBundle(Bundle bundle) {
    LaLeaveRequestsDetailedFragmentArgs __result = new LaLeaveRequestsDetailedFragmentArgs();
    // The bundle needs the app class loader to unmarshal ApproverLeaveRequestItem.
    bundle.setClassLoader(LaLeaveRequestsDetailedFragmentArgs.class.getClassLoader());
    // A missing key is stored as null, not left absent, so getRequest returns null either way; a
    // Parcelable of another type under "request" fails this cast with ClassCastException.
    __result.arguments.put("request", bundle.containsKey("request") ? (ApproverLeaveRequestItem) bundle.getParcelable("request") : null);
    return __result;
  }

  public ApproverLeaveRequestItem getRequest() {
    return (ApproverLeaveRequestItem) arguments.get("request");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written even when the value is null, so fromBundle of this Bundle gives back an
    // equal instance.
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
    LaLeaveRequestsDetailedFragmentArgs that = (LaLeaveRequestsDetailedFragmentArgs) object;
    // Two instances are equal when both requests are null or the requests' own equals says so.
    return getRequest() != null ? getRequest().equals(that.getRequest()) : that.getRequest() == null;
  }

  @Override
  public int hashCode() {
    // Consistent with equals: a null request hashes to 31 + 0 = 31, and a request with hash 5
    // gives 36.
    return 31 + (getRequest() != null ? getRequest().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "LaLeaveRequestsDetailedFragmentArgs{request=" + getRequest() + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LaLeaveRequestsDetailedFragmentArgs original) {
      // Copies the original's map, so setRequest here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public LaLeaveRequestsDetailedFragmentArgs build() {
      return new LaLeaveRequestsDetailedFragmentArgs(arguments);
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
