/*
 * Checks records that the builtin module's value creator builds by name after the module's init
 * has run on a strand, then checks that running the module's main gives an empty string.
 */
package ballerina.builtin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class BuiltinTest {

    @Test
    void recordsAreBuiltByNameWithTheirDefaults() {
        OnStrand.run(s -> {
            // The module's init runs on the strand before any record is asked for by name.
            ___init.ballerina_builtin__init_(s);
            ValueCreator creator = ValueCreator.getValueCreator("ballerina/builtin");
            MapValue args = creator.createRecordValue("ArgsData");
            assertEquals(0L, ((ArrayValue) args.get("args")).size());
            assertEquals(___init.$type$TableConfig, creator.createRecordValue("TableConfig").getType());
            // The bound is inclusive, so twelve names are checked, from $anonType$builtin$0 to
            // $anonType$builtin$11, each of which must come back empty and under its own type
            // name.
            for (int i = 0; i <= 11; i++) {
                MapValue anon = creator.createRecordValue("$anonType$builtin$" + i);
                assertEquals("$anonType$builtin$" + i, anon.getType().getName());
                assertEquals(0, anon.size());
            }
            // A name that matches no record of the module throws rather than returning null.
            assertThrows(BLangRuntimeException.class, () -> creator.createRecordValue("Nope"));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.builtin"));
    }
}
