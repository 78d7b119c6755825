/*
 * Checks that sorting RankedItem values orders them by the first constructor argument and then by
 * the second, reading the order back from the labels.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class RankedItemTest {

    @Test
    public void ordersByMajorThenMinor() {
        // (2,0) sorts last even with second value 0, and (1,2) comes before (1,5), so the expected
        // labels read a, b, c.
        RankedItem[] items = {new RankedItem(2, 0, "c", null), new RankedItem(1, 5, "b", null), new RankedItem(1, 2, "a", null)};
        Arrays.sort(items);
        assertEquals("abc", items[0].label + items[1].label + items[2].label);
    }
}
