/*
 * Builds the navigation action from the timelog detail screen to the timelog create screen. The
 * static factory starts an action that holds a timelog, and the chained setters add a mode and a
 * date. The navigation component reads getActionId to pick the destination and getArguments to get
 * the Bundle for it. Values that were never set are filled with defaults only when that Bundle is
 * built, never in the map itself.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.Timelog;

public class TimelogsDetailFragmentDirections {
  private TimelogsDetailFragmentDirections() {
  }

  public static ActionTimelogsDetailFragmentToTimelogsCreateFragment actionTimelogsDetailFragmentToTimelogsCreateFragment(
      Timelog timelog) {
    // The timelog is stored as given, with no null check, unlike the mode setter.
    return new ActionTimelogsDetailFragmentToTimelogsCreateFragment(timelog);
  }

  public static class ActionTimelogsDetailFragmentToTimelogsCreateFragment implements NavDirections {
    /**
     * Holds only the values set so far; absent keys get their defaults in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionTimelogsDetailFragmentToTimelogsCreateFragment(Timelog timelog) {
      this.arguments.put("timelog", timelog);
    }

    /**
     * Rejects null, so any mode written to the Bundle is a real string.
     */
    public ActionTimelogsDetailFragmentToTimelogsCreateFragment setMode(String mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    public ActionTimelogsDetailFragmentToTimelogsCreateFragment setTimelog(
        Timelog timelog) {
      this.arguments.put("timelog", timelog);
      return this;
    }

    /**
     * The primitive is boxed to Long in the map and unboxed again by getArguments and getDate.
     */
    public ActionTimelogsDetailFragmentToTimelogsCreateFragment setDate(long date) {
      this.arguments.put("date", date);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mode")) {
        __result.putString("mode", (String) arguments.get("mode"));
      } else {
        // Default mode used when setMode was never called.
        __result.putString("mode", "Edit");
      }
      if (arguments.containsKey("timelog")) {
        Timelog timelog = (Timelog) arguments.get("timelog");
        // A null timelog also takes the Parcelable branch, since null casts and is stored as a
        // null value.
        if (Parcelable.class.isAssignableFrom(Timelog.class) || timelog == null) {
          __result.putParcelable("timelog", Parcelable.class.cast(timelog));
        } else if (Serializable.class.isAssignableFrom(Timelog.class)) {
          __result.putSerializable("timelog", Serializable.class.cast(timelog));
        } else {
          throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("date")) {
        __result.putLong("date", (long) arguments.get("date"));
      } else {
        // Default date used when setDate was never called.
        __result.putLong("date", 0L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed resource id for this action; the navigation component uses it to find the
      // destination.
      return R.id.action_timelogsDetailFragment_to_timelogsCreateFragment;
    }

    @SuppressWarnings("unchecked")
    public String getMode() {
      // Returns null until setMode runs; the "Edit" default exists only in the Bundle from
      // getArguments.
      return (String) arguments.get("mode");
    }

    @SuppressWarnings("unchecked")
    public Timelog getTimelog() {
      return (Timelog) arguments.get("timelog");
    }

    @SuppressWarnings("unchecked")
    public long getDate() {
      // Unboxes the stored Long, so this needs setDate to have been called first.
      return (long) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTimelogsDetailFragmentToTimelogsCreateFragment that = (ActionTimelogsDetailFragmentToTimelogsCreateFragment) object;
      // Key presence is compared before each value, so an action with mode set to "Edit" does not
      // equal one that relies on the "Edit" default.
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
        return false;
      }
      if (arguments.containsKey("timelog") != that.arguments.containsKey("timelog")) {
        return false;
      }
      if (getTimelog() != null ? !getTimelog().equals(that.getTimelog()) : that.getTimelog() != null) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != that.getDate()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + (getTimelog() != null ? getTimelog().hashCode() : 0);
      // Folds the 64-bit date into 32 bits: for date = 0x100000005, the high word 1 XOR the low
      // word 5 gives 4.
      result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionTimelogsDetailFragmentToTimelogsCreateFragment(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + ", timelog=" + getTimelog()
          + ", date=" + getDate()
          + "}";
    }
  }
}
