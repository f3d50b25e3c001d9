package app.priority;

import android.util.SparseArray;

import app.debug.format.DebugFormatUtils;

import java.util.HashMap;

import app.scheduling.Priority;

/**
 * Provides conversions between {@link Priority} values and their matching integer values.
 */
public abstract class PriorityMapping {

  public static final SparseArray<Priority> priorityByValue =
      new SparseArray<Priority>();

  public static final HashMap<Priority, Integer> priorityValues =
      new HashMap<Priority, Integer>();

  static {
    // Integer values must stay unique, or fromValue can return only one of the priorities sharing
    // a value.
    priorityValues.put(Priority.DEFAULT, 0);
    priorityValues.put(Priority.VERY_LOW, 1);
    priorityValues.put(Priority.HIGHEST, 2);
    // HashMap iteration order is unspecified. SparseArray.append still inserts correctly when keys
    // arrive out of ascending order.
    for (Priority priority : priorityValues.keySet()) {
      priorityByValue.append(priorityValues.get(priority), priority);
    }
  }

  /**
   * @param priority The {@link Priority} value.
   * @return The integer value for the given {@code priority}.
   */
  public static int getValue(Priority priority) {
    // A Priority missing from the map, including null, throws instead of returning a default.
    final Integer value = priorityValues.get(priority);
    if (value == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  /**
   * @param value The integer matching one of the {@link Priority} values.
   * @return The matching {@link Priority} value for the {@code value}.
   */
  public static Priority fromValue(int value) {
    // Any unmapped integer, such as 3, throws IllegalArgumentException.
    final Priority priority = priorityByValue.get(value);
    if (priority == null) {
      throw new IllegalArgumentException(
          DebugFormatUtils.concat("Unknown Priority for value ", value));
    }
    return priority;
  }
}
