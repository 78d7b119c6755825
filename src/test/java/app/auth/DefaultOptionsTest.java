/*
 * Checks that every DefaultOptions equals the shared INSTANCE with a matching hash code, and does
 * not equal an object of another type.
 */
package app.auth;

import static org.junit.Assert.*;

import org.junit.Test;

public class DefaultOptionsTest {

    @Test
    public void allInstancesAreEqual() {
        assertEquals(DefaultOptions.INSTANCE, new DefaultOptions());
        assertEquals(DefaultOptions.INSTANCE.hashCode(), new DefaultOptions().hashCode());
        assertNotEquals(DefaultOptions.INSTANCE, "");
    }
}
