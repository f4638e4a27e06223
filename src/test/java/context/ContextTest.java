/*
 * Tests for Context, whose values are looked up by typed keys and which is built through
 * Context.Builder. They check that a key made again under the same name is a different key, that
 * toBuilder leaves its base unchanged, that a builder reused after build does not alter what it
 * already built, and that equality and hash code follow the key-value pairs, not the order they
 * were put in.
 */
package context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ContextTest {

    private final Context.Key<String> user = Context.Key.create("user");
    private final Context.Key<Integer> level = Context.Key.create("level");

    @Test
    public void builtContextHoldsWhatWasPut() {
        Context context = Context.builder().put(user, "sita").build();

        assertEquals("sita", context.get(user));
        assertNull(context.get(level));
        // A second key created with the name "user" is not the key that was put, so the lookup
        // finds nothing.
        assertNull(context.get(Context.Key.<String>create("user")));
    }

    @Test
    public void toBuilderOverridesAndKeepsTheBase() {
        Context base = Context.builder().put(user, "sita").put(level, 1).build();

        Context next = base.toBuilder().put(level, 2).build();

        assertEquals(Integer.valueOf(2), next.get(level));
        assertEquals("sita", next.get(user));
        assertEquals(Integer.valueOf(1), base.get(level));
        // toBuilder with nothing put builds back the very same instance, not a copy.
        assertSame(base, base.toBuilder().build());
    }

    @Test
    public void builderReusedAfterBuildLeavesTheBuiltContext() {
        Context.Builder builder = Context.builder().put(level, 1);
        Context first = builder.build();

        Context second = builder.put(level, 2).put(user, "ram").build();

        assertEquals(Integer.valueOf(1), first.get(level));
        assertNull(first.get(user));
        assertEquals(Integer.valueOf(2), second.get(level));
    }

    @Test
    public void equalityComparesKeysAndValues() {
        Context context = Context.builder().put(user, "sita").put(level, 1).build();
        Context same = Context.builder().put(level, 1).put(user, "sita").build();

        assertEquals(context, same);
        assertEquals(context.hashCode(), same.hashCode());
        assertNotEquals(context, Context.builder().put(user, "sita").build());
        assertNotEquals(context, Context.builder().put(user, "sita").put(level, 2).build());
        // Only the level key differs, a separately created key with the same name, so equality
        // goes by key identity, not key name.
        assertNotEquals(context, Context.builder().put(user, "sita").put(Context.Key.<Integer>create("level"), 1).build());
    }
}
