/*
 * Two-way table between datatransport Priority values and small integer codes: DEFAULT is 0,
 * VERY_LOW is 1 and HIGHEST is 2. Both maps are filled once in the static block, and the two
 * lookups throw for anything outside them.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse table is built from the forward one, so both hold the same three pairs.
        for (Priority priority : valueByPriority.keySet()) {
            Integer itemval = valueByPriority.get(priority);
            priorityByValue.append(itemval, priority);
        }
    }

    static public int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * For example, 2 returns HIGHEST, while 3 or -1 throws IllegalArgumentException.
     */
    static public Priority toPriority(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
