package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Range lists: each range is a two-element list [start, end] of Longs. */
public final class Ranges {
    private Ranges() {}

    /** Adds [start, end] to ranges and merges the ones that overlap or touch, sorted by start. */
    public static List<List<Long>> merge(long start, long end, List<?> ranges) {
        List<long[]> all = new ArrayList<>();
        all.add(new long[] {start, end});
        for (Object range : ranges) {
            List<?> pair = (List<?>) range;
            all.add(new long[] {((Number) pair.get(0)).longValue(), ((Number) pair.get(1)).longValue()});
        }
        all.sort((x, y) -> Long.compare(x[0], y[0]));
        List<List<Long>> merged = new ArrayList<>();
        long[] current = null;
        for (long[] range : all) {
            if (current != null && range[0] <= current[1]) {
                current[1] = Math.max(current[1], range[1]);
            } else {
                if (current != null) {
                    merged.add(Arrays.asList(current[0], current[1]));
                }
                current = range;
            }
        }
        merged.add(Arrays.asList(current[0], current[1]));
        return merged;
    }
}
