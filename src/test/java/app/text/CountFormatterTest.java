/*
 * Pins CountFormatter.formatCount. Below 1000 a count prints as is. From 1000 it becomes thousands
 * with two decimals and "k". Above 10000 it becomes ten-thousands with "w" (1234 gives 1.23k,
 * 25000 gives 2.50w).
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Counts under posts (likes, views, comments) are shortened by this rule. */
@RunWith(RobolectricTestRunner.class)
public class CountFormatterTest {
    @Test
    public void shortensCountsInThousandsAndTenThousands() {
        assertEquals("999", CountFormatter.formatCount(999));
        assertEquals("1.23k", CountFormatter.formatCount(1234));
        // Exactly 10000 still takes the k form, so the w form starts only above it.
        assertEquals("10.00k", CountFormatter.formatCount(10000));
        assertEquals("2.50w", CountFormatter.formatCount(25000));
    }
}
