/*
 * Exercises a JDBC client module against H2 in-memory databases by calling its Ballerina objects
 * from Java on a strand. Tests that use a strand run the module's init function before they create
 * a client. The helpers below build the config record, the any[] argument arrays and Parameter
 * records, and wrap the update and select calls with their argument flags. Each test uses its own
 * database name, and clients given the same name share one database while a connection to it stays
 * open. Results come back as maps, tables or ErrorValues, which the assertions unpack by field
 * name.
 */
package caltelin.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * The module's jobs against H2 in memory; each test has a database of its own.
 */
public class JdbcTest {

    /** The stored procedure of the tests (an H2 alias). */
    public static long twice(long x) {
        // The call test passes 21 as the IN argument and reads 42 back from the OUT parameter.
        return 2 * x;
    }

    /** A procedure of the tests that returns rows. */
    public static ResultSet items(Connection connection) throws SQLException {
        // One row per ITEM row, with a constant NAME of 'x', so the last test can read the
        // procedure's result set through the Person type.
        return connection.createStatement().executeQuery("SELECT ID, 'x' AS NAME FROM ITEM");
    }

    /**
     * Clients built with the same db name reach the same in-memory database. The trailing true
     * after the config is the flag that marks that argument as given, the same pattern the calls
     * below follow.
     */
    private static ObjectValue client(Strand s, String db) {
        MapValue<String, Object> config = new ___init().createRecordValue("ClientEndpointConfig");
        config.put("url", "jdbc:h2:mem:" + db);
        config.put("username", "sa");
        return new ___init().createObjectValue("Client", s.scheduler, s, null, new Object[]{config, true});
    }

    /**
     * Builds an any[] in argument order; with no values it is empty. Nesting calls, as in
     * params(params("bob"), params("cy")), gives the array of per-row arrays that batchUpdate
     * takes.
     */
    private static ArrayValue params(Object... values) {
        ArrayValue array = new ArrayValue(new BArrayType(BTypes.typeAny, -1), 0);
        for (int i = 0; i < values.length; i++) {
            array.add(i, values[i]);
        }
        return array;
    }

    /**
     * The client writes an OUT result back into this record's value field, which is how the call
     * test reads 42 from it.
     */
    private static MapValue<String, Object> parameter(String sqlType, Object value, String direction) {
        MapValue<String, Object> parameter = new ___init().createRecordValue("Parameter");
        parameter.put("sqlType", sqlType);
        parameter.put("value", value);
        parameter.put("direction", direction);
        return parameter;
    }

    private static Object update(Strand s, ObjectValue client, String sql, Object... values) {
        // The keys argument is null with a false flag, so no generated-key columns are named. The
        // result is either a map with updatedRowCount and generatedKeys or an ErrorValue.
        return client.call(s, "update", sql, true, null, false, params(values), true);
    }

    private static List<MapValue<String, Object>> select(Strand s, ObjectValue client, Object type, String sql,
                                                         Object... values) {
        // The type's flag is true only when a type is given; with null the rows come back untyped.
        Object table = client.call(s, "select", sql, true, type, type != null, params(values), true);
        // If the call returned an error instead of a table, the failure message shows it.
        assertInstanceOf(TableValue.class, table, String.valueOf(table));
        return ((TableValue) table).getRows();
    }

    private static TypedescValue personType() {
        BRecordType person = new BRecordType("Person", new BPackage("test", "jdbc", "0.0.0"), 1, true);
        // A LinkedHashMap keeps the fields in the order id, then name.
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("id", new BField(BTypes.typeInt, "id", 1));
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        person.setFields(fields);
        return new TypedescValue(person);
    }

    private static void assertError(String reason, Object value) {
        // The value's text is the failure message, so an unexpected success shows what came back.
        assertInstanceOf(ErrorValue.class, value, String.valueOf(value));
        assertEquals(reason, ((ErrorValue) value).getReason());
    }

    @Test
    void clientUpdatesSelectsBatchesCallsAndStops() {
        OnStrand.run(s -> {
            ___init.ballerinax_jdbc_0_0_0__init_(s);
            ObjectValue client = client(s, "jobs");
            MapValue<?, ?> created = (MapValue<?, ?>) update(s, client,
                    "CREATE TABLE PERSON(ID INT AUTO_INCREMENT PRIMARY KEY, NAME VARCHAR(20))");
            // A CREATE TABLE changes no rows, so the count is 0.
            assertEquals(0L, created.get("updatedRowCount"));
            MapValue<?, ?> inserted = (MapValue<?, ?>) update(s, client, "INSERT INTO PERSON(NAME) VALUES(?)", "ann");
            assertEquals(1L, inserted.get("updatedRowCount"));
            // The first auto-increment key is 1, read from the generatedKeys map under the column
            // name ID.
            assertEquals(1L, ((MapValue<?, ?>) inserted.get("generatedKeys")).get("ID"));

            // Two parameter rows give one update count each.
            ArrayValue counts = (ArrayValue) client.call(s, "batchUpdate", "INSERT INTO PERSON(NAME) VALUES(?)", true,
                    params(params("bob"), params("cy")), true);
            assertEquals(List.of(1L, 1L), List.of(counts.getValues()));

            TypedescValue person = personType();
            // With ID > 1, only bob (2) and cy (3) are left, in ID order.
            List<MapValue<String, Object>> rows = select(s, client, person,
                    "SELECT ID, NAME FROM PERSON WHERE ID > ? ORDER BY ID", 1L);
            assertEquals(2, rows.size());
            // Rows carry the record type that was passed in, not an open map type.
            assertEquals(person.getDescribingType(), rows.get(0).getType());
            assertEquals(2L, rows.get(0).get("id"));
            assertEquals("bob", rows.get(0).get("name"));
            assertEquals("cy", rows.get(1).get("name"));

            update(s, client, "CREATE ALIAS TWICE FOR \"caltelin.jdbc.JdbcTest.twice\"");
            // The OUT parameter starts with a null value; the call fills it in.
            MapValue<String, Object> result = parameter("BIGINT", null, "OUT");
            client.call(s, "call", "{? = CALL TWICE(?)}", true, null, false,
                    params(result, parameter("BIGINT", 21L, "IN")), true);
            assertEquals(42L, result.get("value"));

            // A misspelt keyword makes H2 reject the statement. The error's details carry the SQL
            // state 42001.
            Object bad = client.call(s, "select", "SELEC 1", true, null, false, params(), true);
            assertError("{caltelin/jdbc}DatabaseError", bad);
            assertEquals("42001", ((MapValue<?, ?>) ((ErrorValue) bad).getDetails()).get("sqlState"));

            // After stop, the next update is not run and returns an ApplicationError instead.
            assertNull(client.call(s, "stop"));
            Object stopped = update(s, client, "DELETE FROM PERSON");
            assertError("{caltelin/jdbc}ApplicationError", stopped);
            assertEquals("Client has been stopped", ((MapValue<?, ?>) ((ErrorValue) stopped).getDetails()).get("message"));
            return null;
        });
    }

    @Test
    void globalPoolOptionsComeFromConfigWithTheirDefaults() {
        OnStrand.run(s -> {
            ___init.ballerinax_jdbc_0_0_0__init_(s);
            // With no configuration set, each option comes back at its default, and
            // connectionInitSql is the empty string.
            MapValue<?, ?> options = (MapValue<?, ?>) ___init._0_2.call(s, "getGlobalPoolConfig");
            assertEquals(4L, options.get("maximumPoolSize"));
            assertEquals(1L, options.get("minimumIdle"));
            assertEquals(30000L, options.get("connectionTimeout"));
            assertEquals(true, options.get("autoCommit"));
            assertEquals("", options.get("connectionInitSql"));
            return null;
        });
    }

    @Test
    void clientsOnTheGlobalOptionsShareAPoolThatLastsUntilTheLastStops() {
        OnStrand.run(s -> {
            ___init.ballerinax_jdbc_0_0_0__init_(s);
            ObjectValue first = client(s, "shared");
            ObjectValue second = client(s, "shared");
            // Both clients use the global pool options, so they share one pool on the database
            // named shared.
            update(s, first, "CREATE TABLE T(V INT)");
            assertNull(first.call(s, "stop"));
            // the in-memory database lives while the shared pool holds a connection to it
            assertEquals(1L, ((MapValue<?, ?>) update(s, second, "INSERT INTO T VALUES(?)", 1L))
                    .get("updatedRowCount"));
            assertNull(second.call(s, "stop"));
            ObjectValue third = client(s, "shared");
            // After the last client stops, the pool and the in-memory database are gone. The new
            // database has no table T, so the insert fails.
            assertError("{caltelin/jdbc}DatabaseError", update(s, third, "INSERT INTO T VALUES(?)", 1L));
            return null;
        });
    }

    @Test
    void typedParametersNamedKeysOpenRowsAndProcedureResultSets() {
        OnStrand.run(s -> {
            ___init.ballerinax_jdbc_0_0_0__init_(s);
            ObjectValue client = client(s, "rules");
            update(s, client, "CREATE TABLE ITEM(ID INT PRIMARY KEY, CODE INT DEFAULT 7, PRICE DECIMAL(5,2))");
            // The keys argument names CODE with its flag set, so generatedKeys returns that
            // column. CODE is not set by the insert and gets its default of 7.
            MapValue<?, ?> inserted = (MapValue<?, ?>) client.call(s, "update",
                    "INSERT INTO ITEM(ID, PRICE) VALUES(?, ?)", true, new ArrayValue(new String[]{"CODE"}), true,
                    params(parameter("INTEGER", "5", "IN"), parameter("DECIMAL", null, "IN")), true);
            assertEquals(7L, ((MapValue<?, ?>) inserted.get("generatedKeys")).get("CODE"));

            // With no type, rows are open maps keyed by the column names as H2 reports them.
            List<MapValue<String, Object>> rows = select(s, client, null, "SELECT ID, PRICE FROM ITEM");
            assertEquals(5L, rows.get(0).get("ID"));
            // A NULL column is present as a key with a nil value, not left out.
            assertTrue(rows.get(0).containsKey("PRICE"));
            assertNull(rows.get(0).get("PRICE"));

            update(s, client, "CREATE ALIAS ITEMS FOR \"caltelin.jdbc.JdbcTest.items\"");
            // The call takes one typedesc per result set the procedure returns and gives back one
            // table for each, in the same order.
            ArrayValue types = new ArrayValue(new BArrayType(BTypes.typeTypedesc, -1), 0);
            types.add(0, personType());
            ArrayValue tables = (ArrayValue) client.call(s, "call", "CALL ITEMS()", true, types, true, params(), true);
            List<MapValue<String, Object>> called = ((TableValue) tables.getRefValue(0)).getRows();
            // The row's ID of 5 is found under the record field id.
            assertEquals(5L, called.get(0).get("id"));
            return null;
        });
    }

    @Test
    void aClientThatCannotConnectPanicsWithADatabaseError() {
        FutureValue future = OnStrand.schedule(s -> {
            ___init.ballerinax_jdbc_0_0_0__init_(s);
            MapValue<String, Object> config = new ___init().createRecordValue("ClientEndpointConfig");
            // H2 refuses the unknown setting, so creating the client panics. The test reads that
            // panic from the future instead of getting a returned value.
            config.put("url", "jdbc:h2:mem:x;UNKNOWN_SETTING=1");
            return new ___init().createObjectValue("Client", s.scheduler, s, null, new Object[]{config, true});
        });
        assertError("{caltelin/jdbc}DatabaseError", future.panic);
    }

    @Test
    void anUpdateWhoseJdbcClientYieldsResumesFromItsFrame() {
        List<Object[]> calls = new java.util.ArrayList<>();
        FutureValue future = OnStrand.schedule(s -> {
            // After the yield the lambda runs again, so the module init runs only on the first
            // pass.
            if (calls.isEmpty()) {
                ___init.ballerinax_jdbc_0_0_0__init_(s);
            }
            // The Client is built directly, without its init, and only the two fields that update
            // reads are set by hand.
            ObjectValue client = new Client((BObjectType) ___init.$type$Client);
            client.set("clientActive", true);
            client.set("jdbcClient", new AbstractObjectValue((BObjectType) ___init.$type$JdbcClient) {
                @Override
                public Object call(Strand strand, String name, Object... args) {
                    calls.add(args);
                    // the first run suspends; the scheduler runs the strand again
                    strand.yield = calls.size() == 1;
                    return strand.yield ? null : name + " done";
                }

                @Override
                public Object get(String fieldName) {
                    throw new UnsupportedOperationException(fieldName);
                }

                @Override
                public void set(String fieldName, Object value) {
                    throw new UnsupportedOperationException(fieldName);
                }
            });
            // The keys argument is "ignored" with a false flag; the second recorded call shows it
            // reached the JDBC client as null.
            return client.call(s, "update", "DELETE FROM T", true, "ignored", false, params(), true);
        });
        assertEquals("update done", future.result);
        assertEquals(2, calls.size());
        assertEquals("DELETE FROM T", calls.get(1)[0]);
        assertNull(calls.get(1)[2]);
        // A finished strand has its resume index back at 0.
        assertEquals(0, future.strand.resumeIndex);
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Running the module's main is expected to produce an empty string.
        assertEquals("", Programs.runMain("caltelin.jdbc"));
    }
}
