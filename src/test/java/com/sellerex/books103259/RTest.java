/*
 * Checks by reflection that every public int constant nested in R has top byte 0x7f, a per-class
 * byte in bits 16–23, and a value used only once.
 */
package com.sellerex.books103259;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsAppOwnedTypedAndUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        Class<?>[] nested = R.class.getDeclaredClasses();
        for (Class<?> c : nested) {
            Field[] fields = c.getFields();
            assertTrue(c.getSimpleName(), fields.length > 0);
            // The first field fixes the class's byte, e.g. 0x7f050003 gives 0x05, and every later
            // field in that class must match it.
            int type = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue("type shared: " + c.getSimpleName(), types.add(type));
            for (Field f : fields) {
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, type, (id >>> 16) & 0xff);
                assertTrue("twice: " + name, ids.add(id));
            }
        }
        // Checked after the loops, so adding or removing a nested class fails here.
        assertEquals(8, nested.length);
    }
}
