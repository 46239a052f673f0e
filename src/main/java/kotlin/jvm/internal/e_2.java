/*
 * Wraps a Java class as a reflection Type; two wrappers are equal exactly when they wrap the same
 * class, and their hash is the class's, so they work as map keys.
 */
package kotlin.jvm.internal;

import java.lang.reflect.Type;

/** A class reference: wraps a Java class, compared by that class. */
public final class e_2 implements Type {
    private final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public String getTypeName() {
        // Gives the class's binary name, with $ for nested classes.
        return jClass.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString();
    }
}
