// Stand-in for the runtime's TableValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BTableType;

/**
 * A table: rows that are records of the table's constraint type.
 */
public class TableValue {
    private final BTableType type;
    private final List<MapValue<String, Object>> rows = new ArrayList<>();

    public TableValue(BTableType type) {
        this.type = type;
    }

    public BTableType getType() {
        return type;
    }

    public synchronized void addRow(MapValue<String, Object> row) {
        rows.add(row);
    }

    public synchronized List<MapValue<String, Object>> getRows() {
        return new ArrayList<>(rows);
    }

    @Override
    public synchronized String toString() {
        return rows.toString();
    }
}
