package context;

import com.google.common.base.Objects;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * An immutable map from typed keys to values. The keys are identity-compared (ie they are equal iff
 * they refer to the same object) and the values are equality-compared. There is a shared
 * {@linkplain #EMPTY empty context} instance.
 */
public final class Context {
    /**
     * Identity-keyed map, held without copying. Nothing modifies it after the context is built.
     */
    private final Map<Key<?>, Object> values;

    /**
     * The shared empty context.
     */
    public static final Context EMPTY = new Context(Collections.<Key<?>, Object>emptyMap());


    /**
     * Creates a Context backed by the given map of values.
     */
    private Context(Map<Key<?>, Object> values) {
        this.values = values;
    }

    /**
     * A new {@link Builder}, with the {@linkplain #EMPTY empty context} as the base. This is the
     * normal way to start creating a context.
     */
    public static Builder builder() {
        return new Builder(EMPTY);
    }

    /**
     * A new {@link Builder}, with this context as the base. This is the normal way to update a
     * context: create a new one with additional entries. The keys and values set in the
     * new context will override any in this context.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * A {@link Builder} for {@link Context}, a map from keys to values.
     */
    public static final class Builder {

        // The context this is building on top of; after build() the context that was built.
        private Context base;

        // Null until a value is put, and again after build().
        private Map<Key<?>, Object> values;

        private Builder(Context context) {
            base = context;
        }

        /**
         * Creates the internal values map on first use.
         */
        private Map<Key<?>, Object> mutableValues(int newExpectedSize) {
            if (values == null) {
                // An identity map, so two keys created with the same name stay distinct. Key does
                // not override equals or hashCode.
                values = new IdentityHashMap<>(newExpectedSize);
            }
            return values;
        }

        /**
         * Adds a key/value to the context.
         *
         * <p>A value put here takes precedence over a value for the same key in the base context.
         */
        @SuppressWarnings({"unchecked", "TypeParameterNaming"})
        public <T> Builder put(Key<T> key, T value) {
            // Putting the same key twice keeps the last value.
            mutableValues(1).put(key, value);
            return this;
        }

        /**
         * Creates a new context with the key/value mappings from the builder and its base
         * {@link Context}. If nothing was added, the base context itself is returned.
         */
        public Context build() {
            if (values == null) {
                // Nothing was added, so the base is returned unchanged.
                return base;
            }
            // A base entry is copied only where the builder has no value for that key, which is
            // how builder values override the base.
            for (Map.Entry<Key<?>, Object> entry : base.values.entrySet()) {
                if (!values.containsKey(entry.getKey())) {
                    values.put(entry.getKey(), entry.getValue());
                }
            }
            base = new Context(values);
            // Dropping the reference hands the map over to the new context, so the returned
            // context never changes. A later put starts a fresh map on top of the context just
            // returned.
            values = null;
            return base;
        }
    }

    /**
     * Retrieve a value from the context, or {@code null} if the key is not found.
     */
    public <T> T get(Key<T> key) {
        return (T) values.get(key);
    }

    /**
     * Two contexts are equal if and only if they have the same keys and each key has an equal value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Context other = (Context) o;
        // Equal sizes plus every key of this context being found in the other means both hold
        // exactly the same key set.
        if (values.size() != other.values.size()) {
            return false;
        }
        for (Map.Entry<Key<?>, Object> entry : values.entrySet()) {
            if (!other.values.containsKey(entry.getKey())) {
                return false;
            }
            if (!Objects.equal(entry.getValue(), other.values.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Each entry hashes as Arrays.hashCode of key and value. The key part is its identity
        // hash, which agrees with the identity comparison in equals.
        for (Map.Entry<Key<?>, Object> entry : values.entrySet()) {
            // addition so the result does not depend on the iteration order
            hash += Objects.hashCode(entry.getKey(), entry.getValue());
        }
        return hash;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /**
     * A typed key for use in a {@link Context}.
     *
     * @param <T> The type of the value
     */
    public static final class Key<T> {
        private final String name;

        /**
         * Creates a new typed key with the given name.
         */
        private Key(String name) {
            this.name = name;
        }

        /**
         * Creates a new typed key with the given name.
         */
        public static <T> Key<T> create(String name) {
            return new Key<>(name);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
