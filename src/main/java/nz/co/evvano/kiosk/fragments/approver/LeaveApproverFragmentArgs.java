/*
 * Holds the optional String "filter" navigation argument in a map and converts it to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle always store a "filter" entry,
 * mapping it to null when the key is absent, so getFilter returns null rather than failing. The
 * Builder either copies an existing args object or starts empty. An object built from an empty
 * Builder has no "filter" key at all, and toBundle and toSavedStateHandle then write the key as
 * null.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class LeaveApproverFragmentArgs {
  private final HashMap arguments = new HashMap();

  private LeaveApproverFragmentArgs() {
  }

  private LeaveApproverFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LeaveApproverFragmentArgs fromBundle(Bundle bundle) {
    LeaveApproverFragmentArgs result = new LeaveApproverFragmentArgs();
    // The class loader is set before reading so the bundle can unpack any values whose classes it
    // has to load.
    bundle.setClassLoader(LeaveApproverFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filter")) {
      String filter;
      filter = bundle.getString("filter");
      result.arguments.put("filter", filter);
    } else {
      // A missing key still yields an entry mapped to null, so containsKey("filter") is true for
      // every object built by this factory.
      result.arguments.put("filter", null);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static LeaveApproverFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LeaveApproverFragmentArgs result = new LeaveApproverFragmentArgs();
    if (savedStateHandle.contains("filter")) {
      String filter;
      filter = savedStateHandle.get("filter");
      result.arguments.put("filter", filter);
    } else {
      result.arguments.put("filter", null);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public String getFilter() {
    return (String) arguments.get("filter");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // Both branches write the key, so the resulting Bundle always contains "filter", possibly
    // holding null.
    if (arguments.containsKey("filter")) {
      String filter = (String) arguments.get("filter");
      result.putString("filter", filter);
    } else {
      result.putString("filter", null);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle result = new SavedStateHandle();
    if (arguments.containsKey("filter")) {
      String filter = (String) arguments.get("filter");
      result.set("filter", filter);
    } else {
      result.set("filter", null);
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LeaveApproverFragmentArgs that = (LeaveApproverFragmentArgs) object;
    // Key presence counts here: args from an empty Builder have no key, while args from an empty
    // bundle have the key mapped to null, so the two are unequal even though both report a null
    // filter.
    if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
      return false;
    }
    if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value feeds the hash, so the two cases that equals separates by key presence hash
    // alike, which the equals/hashCode contract permits.
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeaveApproverFragmentArgs{"
        + "filter=" + getFilter()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LeaveApproverFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * The constructor copies the builder's map with putAll, so later setFilter calls on this
     * Builder do not change an object already built.
     */
    public LeaveApproverFragmentArgs build() {
      LeaveApproverFragmentArgs result = new LeaveApproverFragmentArgs(arguments);
      return result;
    }

    public Builder setFilter(String filter) {
      this.arguments.put("filter", filter);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getFilter() {
      return (String) arguments.get("filter");
    }
  }
}
