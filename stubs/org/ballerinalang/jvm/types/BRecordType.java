// Stand-in for the runtime's BRecordType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record type; fields and rest field type are set after construction.
 */
public class BRecordType extends BType {
    public final int flags;
    public final boolean sealed;
    public BType restFieldType;
    private Map<String, BField> fields = new LinkedHashMap<>();

    public BRecordType(String name, BPackage pkg, int flags, boolean sealed) {
        super(name, pkg);
        this.flags = flags;
        this.sealed = sealed;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}
