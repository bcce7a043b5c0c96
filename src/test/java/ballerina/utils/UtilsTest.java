/*
 * Tests the utils module's built-in methods by calling them directly on a strand after module
 * init. The methods covered are length, clone, freeze and isFrozen, value conversion, error reason
 * and detail, and iteration over maps and arrays. Inputs are built with the map helper or with
 * ArrayValue. A final test runs the module's main and expects no output.
 */
package ballerina.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TypedescValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class UtilsTest {

    /**
     * Builds an any-typed map from alternating string keys and values. An odd count throws at kv[i
     * + 1].
     */
    private static MapValue<String, Object> map(Object... kv) {
        MapValue<String, Object> m = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    void lengthCloneAndFreeze() {
        OnStrand.run(s -> {
            ___init.ballerina_utils__init_(s);
            assertEquals(2L, built_in_methods.length(s, new ArrayValue(new String[] {"a", "b"}), true));
            assertEquals(3L, built_in_methods.length(s, "abc", true));
            MapValue<String, Object> m = map("a", 1L, "inner", map("b", 2L));
            MapValue<?, ?> copy = (MapValue<?, ?>) built_in_methods.clone(s, m, true);
            // The clone is deep: the inner map is a new object, yet both print the same.
            assertNotSame(m.get("inner"), copy.get("inner"));
            assertEquals(m.toString(), copy.toString());
            assertFalse(built_in_methods.isFrozen(s, m, true));
            built_in_methods.freeze(s, m, true);
            assertTrue(built_in_methods.isFrozen(s, m, true));
            // freeze also reaches the nested map, not just the outer one.
            assertTrue(built_in_methods.isFrozen(s, m.get("inner"), true));
            // Storing into the frozen map throws an ErrorValue rather than changing it.
            assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(m, "a", 5L));
            // A clone of a frozen map comes out unfrozen.
            assertFalse(built_in_methods.isFrozen(s, built_in_methods.clone(s, m, true), true));
            return null;
        });
    }

    @Test
    void convertAndSimpleValueConvert() {
        OnStrand.run(s -> {
            ___init.ballerina_utils__init_(s);
            TypedescValue intType = new TypedescValue(BTypes.typeInt);
            // The string "42" becomes the int 42L, while "x1" below gives an error value, not a
            // panic.
            assertEquals(42L, built_in_methods.simpleValueConvert(s, intType, true, "42", true));
            assertEquals(true, built_in_methods.simpleValueConvert(s, new TypedescValue(BTypes.typeBoolean), true, "true", true));
            assertInstanceOf(ErrorValue.class, built_in_methods.simpleValueConvert(s, intType, true, "x1", true));
            MapValue<?, ?> converted = (MapValue<?, ?>) built_in_methods.convert(s,
                    new TypedescValue(new BMapType(BTypes.typeFloat)), true, map("a", 1L), true);
            assertEquals(1.0, converted.get("a"));
            ballerina.builtin.___init.ballerina_builtin__init_(s);
            TypedescValue tableConfig = new TypedescValue(ballerina.builtin.___init.$type$TableConfig);
            ArrayValue id = new ArrayValue(new String[] {"id"});
            // A map holding only primaryKey fails with a ConversionError. Adding index and data
            // gives a TableConfig object.
            assertEquals("{ballerina}ConversionError", ((ErrorValue) built_in_methods.convert(s, tableConfig, true,
                    map("primaryKey", id), true)).getReason());
            assertInstanceOf(ballerina.builtin.TableConfig.class, built_in_methods.convert(s, tableConfig, true,
                    map("primaryKey", id, "index", id, "data", id), true));
            return null;
        });
    }

    @Test
    void reasonDetailAndIteration() {
        OnStrand.run(s -> {
            ___init.ballerina_utils__init_(s);
            ErrorValue error = BallerinaErrors.createError("oops", "went wrong");
            assertEquals("oops", built_in_methods.reason(s, error, true));
            assertEquals("went wrong", ((MapValue<?, ?>) built_in_methods.detail(s, error, true)).get("message"));
            // Entries come back in insertion order, x then y. Each next gives a record with a
            // "value" field, and null once the entries run out.
            Object iterator = built_in_methods.iterate(s, map("x", 1L, "y", 2L), true);
            assertEquals(1L, ((MapValue<?, ?>) built_in_methods.next(s, iterator, true)).get("value"));
            assertEquals(2L, ((MapValue<?, ?>) built_in_methods.next(s, iterator, true)).get("value"));
            assertNull(built_in_methods.next(s, iterator, true));
            Object overArray = built_in_methods.iterate(s, new ArrayValue(new String[] {"a"}), true);
            assertEquals("a", ((MapValue<?, ?>) built_in_methods.next(s, overArray, true)).get("value"));
            assertNull(built_in_methods.next(s, overArray, true));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.utils"));
    }
}
