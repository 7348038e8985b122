/*
 * Builds the navigation requests that leave the timelogs screen, each a NavDirections whose action
 * id picks the destination and whose getArguments turns the stored values into a Bundle. Values
 * sit in a private HashMap keyed by argument name, so whether a key is present, and not only its
 * value, decides what reaches the Bundle and what equals compares. The detail route needs a
 * non-null Timelog from the start. The create route accepts a null Timelog and supplies a mode and
 * a date when their setters were never called.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.Timelog;

@SuppressWarnings("unchecked")
public class TimelogsFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factory methods.
   */
  private TimelogsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTimelogsFragmentToLeaveFragment() {
    // This action takes no arguments, so ActionOnlyNavDirections carries only the action id.
    return new ActionOnlyNavDirections(R.id.action_timelogsFragment_to_leaveFragment);
  }

  /**
   * The constructor rejects a null timelog with IllegalArgumentException, so a caller fails here
   * and not later during navigation.
   */
  @NonNull
  public static ActionTimelogsFragmentToTimelogsDetailFragment actionTimelogsFragmentToTimelogsDetailFragment(
      @NonNull Timelog timelog) {
    return new ActionTimelogsFragmentToTimelogsDetailFragment(timelog);
  }

  /**
   * A null timelog is still stored under its key, so the resulting Bundle will contain a "timelog"
   * entry whose value is null.
   */
  @NonNull
  public static ActionTimelogsFragmentToTimelogsCreateFragment actionTimelogsFragmentToTimelogsCreateFragment(
      @Nullable Timelog timelog) {
    return new ActionTimelogsFragmentToTimelogsCreateFragment(timelog);
  }

  /**
   * Only the constructor and setTimelog write to the map, and both refuse null, so "timelog" is
   * present with a non-null value for the life of the object.
   */
  public static class ActionTimelogsFragmentToTimelogsDetailFragment implements NavDirections {
    /**
     * The map is raw, so each getter casts its value back, which is why the unchecked warnings are
     * suppressed.
     */
    private final HashMap arguments = new HashMap();

    private ActionTimelogsFragmentToTimelogsDetailFragment(@NonNull Timelog timelog) {
      // @NonNull is only an annotation and does not stop a null at runtime, so the value is
      // checked by hand.
      if (timelog == null) {
        throw new IllegalArgumentException("Argument \"timelog\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timelog", timelog);
    }

    @NonNull
    public ActionTimelogsFragmentToTimelogsDetailFragment setTimelog(@NonNull Timelog timelog) {
      if (timelog == null) {
        throw new IllegalArgumentException("Argument \"timelog\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timelog", timelog);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle from the current map contents.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("timelog")) {
        Timelog timelog = (Timelog) arguments.get("timelog");
        // The test is on the Timelog class and not on the instance. If Timelog implements
        // Parcelable, or the value is null, putParcelable is used; otherwise it falls back to
        // Serializable. If the class is neither, getArguments throws UnsupportedOperationException
        // when navigation asks for the arguments.
        if (Parcelable.class.isAssignableFrom(Timelog.class) || timelog == null) {
          __outArguments.putParcelable("timelog", (Parcelable) Parcelable.class.cast(timelog));
        } else if (Serializable.class.isAssignableFrom(Timelog.class)) {
          __outArguments.putSerializable("timelog", (Serializable) Serializable.class.cast(timelog));
        } else {
          throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_timelogsFragment_to_timelogsDetailFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Timelog getTimelog() {
      // The stored value is never null, because every write path checks for null.
      return (Timelog) arguments.get("timelog");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTimelogsFragmentToTimelogsDetailFragment that = (ActionTimelogsFragmentToTimelogsDetailFragment) object;
      // Two directions are equal only if the same keys are present, the values match and the
      // action ids agree.
      if (arguments.containsKey("timelog") != that.arguments.containsKey("timelog")) {
        return false;
      }
      if (getTimelog() != null ? !getTimelog().equals(that.getTimelog()) : that.getTimelog() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This is the usual 31-multiplier fold, so the result equals 31 * (31 + timelog hash) +
      // action id.
      result = 31 * result + (getTimelog() != null ? getTimelog().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed as the raw integer resource id.
      return "ActionTimelogsFragmentToTimelogsDetailFragment(actionId=" + getActionId() + "){"
          + "timelog=" + getTimelog()
          + "}";
    }
  }

  /**
   * Carries three optional arguments (mode, timelog and date), and only timelog is placed in the
   * map on construction.
   */
  public static class ActionTimelogsFragmentToTimelogsCreateFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null is accepted and stored, so containsKey("timelog") is true right after construction.
     */
    private ActionTimelogsFragmentToTimelogsCreateFragment(@Nullable Timelog timelog) {
      this.arguments.put("timelog", timelog);
    }

    @NonNull
    public ActionTimelogsFragmentToTimelogsCreateFragment setMode(@NonNull String mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    public ActionTimelogsFragmentToTimelogsCreateFragment setTimelog(@Nullable Timelog timelog) {
      this.arguments.put("timelog", timelog);
      return this;
    }

    @NonNull
    public ActionTimelogsFragmentToTimelogsCreateFragment setDate(long date) {
      this.arguments.put("date", date);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // If setMode was never called, the Bundle receives "Create". For example, a direction built
      // with only a timelog yields mode "Create" and date 0.
      if (arguments.containsKey("mode")) {
        String mode = (String) arguments.get("mode");
        __outArguments.putString("mode", mode);
      } else {
        __outArguments.putString("mode", "Create");
      }
      if (arguments.containsKey("timelog")) {
        Timelog timelog = (Timelog) arguments.get("timelog");
        // A null timelog goes through putParcelable, so the destination sees the key with a null
        // value.
        if (Parcelable.class.isAssignableFrom(Timelog.class) || timelog == null) {
          __outArguments.putParcelable("timelog", (Parcelable) Parcelable.class.cast(timelog));
        } else if (Serializable.class.isAssignableFrom(Timelog.class)) {
          __outArguments.putSerializable("timelog", (Serializable) Serializable.class.cast(timelog));
        } else {
          throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // If setDate was never called, the Bundle receives 0.
      if (arguments.containsKey("date")) {
        long date = (long) arguments.get("date");
        __outArguments.putLong("date", date);
      } else {
        __outArguments.putLong("date", (long)0);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_timelogsFragment_to_timelogsCreateFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMode() {
      // This reads the map directly, so the "Create" default added in getArguments is not applied
      // here.
      return (String) arguments.get("mode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Timelog getTimelog() {
      // This returns null when the factory was given null or setTimelog(null) was called.
      return (Timelog) arguments.get("timelog");
    }

    @SuppressWarnings("unchecked")
    public long getDate() {
      // This requires setDate to have been called, because otherwise the map has no "date" entry
      // and unboxing its null throws NullPointerException.
      return (long) arguments.get("date");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTimelogsFragmentToTimelogsCreateFragment that = (ActionTimelogsFragmentToTimelogsCreateFragment) object;
      // Each argument is compared first by whether its key is present and then by value, and the
      // action id is compared last.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + (getTimelog() != null ? getTimelog().hashCode() : 0);
      // The long is folded into an int by XOR-ing its high half into its low half. For example,
      // date 2^32 + 2 gives (2^32 + 2) ^ 1 = 2^32 + 3, which casts to 3.
      result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTimelogsFragmentToTimelogsCreateFragment(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + ", timelog=" + getTimelog()
          + ", date=" + getDate()
          + "}";
    }
  }
}
