// Stand-in for the runtime's BType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A type. Module inits are re-run by every module that imports them and build their types anew,
 * so two named types are the same when their package and name are.
 */
public abstract class BType {
    protected final String name;
    protected final BPackage pkg;
    /** Annotation values attached to this type, keyed by member name ("" for the type itself). */
    public final Map<String, Object> annotations = new LinkedHashMap<>();

    protected BType(String name, BPackage pkg) {
        this.name = name;
        this.pkg = pkg;
    }

    public String getName() {
        return name;
    }

    public BPackage getPackage() {
        return pkg;
    }

    public Object getAnnotation(String member) {
        return annotations.get(member);
    }

    /** True when both are the same type or named types of the same name and package. */
    public boolean isSameType(BType other) {
        if (this == other) {
            return true;
        }
        return other != null && getClass() == other.getClass() && pkg != null && pkg.equals(other.pkg)
                && Objects.equals(name, other.name);
    }

    @Override
    public String toString() {
        return pkg == null || pkg.org.isEmpty() ? name : pkg + ":" + name;
    }
}
