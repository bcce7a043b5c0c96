// Stand-in for the runtime's BPackage, written from its callers in this repository.
package org.ballerinalang.jvm.types;

import java.util.Objects;

/**
 * A module's organisation, name and version. Two packages are equal by organisation and name.
 */
public class BPackage {
    final String org;
    final String name;
    final String version;

    public BPackage(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    public String getOrg() {
        return org;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BPackage && org.equals(((BPackage) o).org) && name.equals(((BPackage) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(org, name);
    }

    @Override
    public String toString() {
        return org + "/" + name;
    }
}
