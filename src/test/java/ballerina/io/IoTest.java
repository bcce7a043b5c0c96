/*
 * Tests the io module's formatting and printing, byte channels over real files, and the character,
 * data, text-record, CSV and string-reader channels layered on top of them. Most tests write
 * through one channel and read back through another on the same strand, then check the raw file
 * with java.nio Files. Errors, including reading past the end of the data, are checked to be
 * values of the module's IOError type. The byte channels come from NativeChannels wrapped around
 * FileChannel instances, and a fresh temp directory is injected for each test.
 */
package ballerina.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.stdlib.io.nativeimpl.NativeChannels;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.OnStrand;
import testsupport.Programs;

class IoTest {

    /**
     * JUnit injects a new temporary directory into this field before each test and deletes it
     * afterwards.
     */
    @TempDir
    Path dir;

    private static ArrayValue anys(Object... values) {
        // Builds a Ballerina any[] one index at a time, for the rest-parameter functions sprintf,
        // print and println.
        ArrayValue array = new ArrayValue(new BArrayType(BTypes.typeAny, -1), -1);
        for (int i = 0; i < values.length; i++) {
            array.add(i, values[i]);
        }
        return array;
    }

    private static ObjectValue create(Strand s, String type, Object... args) {
        return ValueCreator.getValueCreator("ballerina/io").createObjectValue(type, s.scheduler, s, null, args);
    }

    /** A byte channel over the file, as a native that opens files hands it out. */
    private static ObjectValue open(Strand s, Path file, boolean write) {
        try {
            // Write mode truncates an existing file, so a file rewritten in a loop holds only the
            // latest run's bytes; read mode starts from the beginning.
            if (write) {
                return NativeChannels.writableByteChannel(s, FileChannel.open(file, StandardOpenOption.CREATE,
                        StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING));
            }
            return NativeChannels.readableByteChannel(s, FileChannel.open(file, StandardOpenOption.READ));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void assertIoError(Object result) {
        assertInstanceOf(ErrorValue.class, result);
        assertTrue(TypeChecker.checkIsType(result, ___init.$type$IOError), String.valueOf(result));
    }

    @Test
    void sprintfFillsTheFormat() {
        assertEquals("a=1", OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            // The format string and the argument array are each followed by true.
            return print.sprintf(s, "%s=%d", true, anys("a", 1L), true);
        }));
    }

    @Test
    void printAndPrintlnWriteToStandardOutput() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and put back in finally, so output from later tests
        // is not captured.
        System.setOut(new PrintStream(printed, true));
        try {
            OnStrand.run(s -> {
                ___init.ballerina_io__init_(s);
                print.print(s, anys("a", 1L), true);
                print.println(s, anys("b", null, 2.5), true);
                return null;
            });
        } finally {
            System.setOut(out);
        }
        // print joins its values with no separator, null adds nothing, and println adds one line
        // separator at the end: "a"+"1"+"b"+"2.5".
        assertEquals("a1b2.5" + System.lineSeparator(), printed.toString());
    }

    @Test
    void bytesWrittenToAFileReadBackToTheEnd() throws IOException {
        Path file = dir.resolve("bytes.bin");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            ObjectValue out = open(s, file, true);
            byte[] hello = "hello".getBytes(StandardCharsets.US_ASCII);
            // Writing from offset 2 sends "llo", 3 bytes; the second write sends all 5, so the
            // file holds llohello.
            assertEquals(3L, out.call(s, "write", new ArrayValue(hello), true, 2L, true));
            assertEquals(5L, out.call(s, "write", new ArrayValue(hello), true, 0L, true));
            assertNull(out.call(s, "close"));

            ObjectValue in = open(s, file, false);
            // read returns a pair of the bytes and the count; 4 bytes give "lloh", shown as their
            // byte values.
            ArrayValue first = (ArrayValue) in.call(s, "read", 4L, true);
            assertEquals("[108, 108, 111, 104]", ((ArrayValue) first.getRefValue(0)).toString());
            assertEquals(4L, first.getRefValue(1));
            // Asking for 100 bytes gives only the 4 left, and once the data is used up a further
            // read returns an IOError.
            ArrayValue rest = (ArrayValue) in.call(s, "read", 100L, true);
            assertEquals("ello", new String(((ArrayValue) rest.getRefValue(0)).getBytes()));
            assertEquals(4L, rest.getRefValue(1));
            assertIoError(in.call(s, "read", 1L, true));
            return null;
        });
        assertEquals("llohello", Files.readString(file));
    }

    @Test
    void base64EncodeAndDecodeGiveNewChannels() throws IOException {
        Path file = dir.resolve("b64.txt");
        Files.writeString(file, "hello");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            // base64Encode returns a new readable channel that yields the encoded form of the
            // file's bytes, not the raw bytes.
            ObjectValue encoded = (ObjectValue) open(s, file, false).call(s, "base64Encode");
            assertEquals("aGVsbG8=", new String(((ArrayValue) ((ArrayValue) encoded.call(s, "read", 100L, true))
                    .getRefValue(0)).getBytes()));
            return null;
        });
        Files.writeString(file, "aGVsbG8=");
        OnStrand.run(s -> {
            ObjectValue decoded = (ObjectValue) open(s, file, false).call(s, "base64Decode");
            assertEquals("hello", new String(((ArrayValue) ((ArrayValue) decoded.call(s, "read", 100L, true))
                    .getRefValue(0)).getBytes()));
            return null;
        });
    }

    @Test
    void textThroughUtf8CharacterChannels() throws IOException {
        Path file = dir.resolve("text.txt");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            ObjectValue out = create(s, "WritableCharacterChannel", open(s, file, true), true, "UTF-8", true);
            // Writing from offset 1 skips the x, and the count returned is 11 characters, although
            // é and ö take two bytes each in UTF-8.
            assertEquals(11L, out.call(s, "write", "xhéllo wörld", true, 1L, true));
            assertNull(out.call(s, "close"));
            ObjectValue in = create(s, "ReadableCharacterChannel", open(s, file, false), true, "UTF-8", true);
            // Reads count characters: 5 gives héllo, 100 gives the 6 that remain, and a read at
            // the end returns an IOError.
            assertEquals("héllo", in.call(s, "read", 5L, true));
            assertEquals(" wörld", in.call(s, "read", 100L, true));
            assertIoError(in.call(s, "read", 1L, true));
            return null;
        });
        assertEquals("héllo wörld", Files.readString(file, StandardCharsets.UTF_8));
    }

    @Test
    void jsonAndXmlThroughCharacterChannels() throws IOException {
        Path json = dir.resolve("a.json");
        Path xml = dir.resolve("a.xml");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            MapValue<String, Object> value = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
            value.put("a", 1L);
            value.put("b", anys(true, "x", 1.5, null));
            ObjectValue out = create(s, "WritableCharacterChannel", open(s, json, true), true, "UTF-8", true);
            assertNull(out.call(s, "writeJson", value, true));
            out.call(s, "close");
            ObjectValue in = create(s, "ReadableCharacterChannel", open(s, json, false), true, "UTF-8", true);
            Object read = in.call(s, "readJson");
            // The value read back must be deeply equal to the one written, with int, boolean,
            // string, float and null all intact; the file itself holds compact JSON with no
            // spaces.
            assertTrue(TypeChecker.isEqual(value, read), String.valueOf(read));

            ObjectValue xmlOut = create(s, "WritableCharacterChannel", open(s, xml, true), true, "UTF-8", true);
            assertNull(xmlOut.call(s, "writeXml", new XMLValue("<a><b>t</b></a>"), true));
            xmlOut.call(s, "close");
            ObjectValue xmlIn = create(s, "ReadableCharacterChannel", open(s, xml, false), true, "UTF-8", true);
            assertEquals("<a><b>t</b></a>", xmlIn.call(s, "readXml").toString());
            return null;
        });
        assertEquals("{\"a\":1,\"b\":[true,\"x\",1.5,null]}", Files.readString(json));
    }

    @Test
    void malformedJsonAndXmlGiveIoErrors() throws IOException {
        Path file = dir.resolve("bad.txt");
        // This text is neither valid JSON nor well-formed XML, so both readers return an IOError.
        Files.writeString(file, "{\"a\": <b>");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            assertIoError(create(s, "ReadableCharacterChannel", open(s, file, false), true, "UTF-8", true)
                    .call(s, "readJson"));
            assertIoError(create(s, "ReadableCharacterChannel", open(s, file, false), true, "UTF-8", true)
                    .call(s, "readXml"));
            return null;
        });
    }

    @Test
    void dataChannelsInBothByteOrders() throws IOException {
        // The same values are written and read in each byte order, and the file's first four bytes
        // show the order: int32 1 is 00 00 00 01 big-endian and 01 00 00 00 little-endian.
        for (String order : List.of("BE", "LE")) {
            Path file = dir.resolve("data." + order);
            OnStrand.run(s -> {
                ___init.ballerina_io__init_(s);
                ObjectValue out = create(s, "WritableDataChannel", open(s, file, true), true, order, true);
                assertNull(out.call(s, "writeInt32", 1L, true));
                out.call(s, "writeInt16", -2L, true);
                out.call(s, "writeInt64", 1L << 40, true);
                out.call(s, "writeFloat32", 1.5, true);
                out.call(s, "writeFloat64", Math.PI, true);
                out.call(s, "writeBool", true, true);
                out.call(s, "writeString", "hé", true, "UTF-8", true);
                out.call(s, "writeVarInt", 300L, true);
                out.call(s, "writeVarInt", -1L, true);
                out.call(s, "close");

                ObjectValue in = create(s, "ReadableDataChannel", open(s, file, false), true, order, true);
                assertEquals(1L, in.call(s, "readInt32"));
                assertEquals(-2L, in.call(s, "readInt16"));
                assertEquals(1L << 40, in.call(s, "readInt64"));
                assertEquals(1.5, in.call(s, "readFloat32"));
                assertEquals(Math.PI, in.call(s, "readFloat64"));
                assertEquals(true, in.call(s, "readBool"));
                // The length given is in bytes: h takes one and é two in UTF-8, so 3.
                assertEquals("hé", in.call(s, "readString", 3L, true, "UTF-8", true));
                assertEquals(300L, in.call(s, "readVarInt"));
                assertEquals(-1L, in.call(s, "readVarInt"));
                // Everything written has been read, so reading one more int16 runs past the end.
                assertIoError(in.call(s, "readInt16"));
                return null;
            });
            byte[] first = new byte[4];
            System.arraycopy(Files.readAllBytes(file), 0, first, 0, 4);
            assertArrayEquals(order.equals("BE") ? new byte[] {0, 0, 0, 1} : new byte[] {1, 0, 0, 0}, first);
        }
    }

    @Test
    void dataChannelDefaultsToBigEndian() throws IOException {
        Path file = dir.resolve("default.bin");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            // With the byte order left unset, int16 1 is written as 0x00 0x01, which is
            // big-endian.
            ObjectValue out = create(s, "WritableDataChannel", open(s, file, true), true, null, false);
            out.call(s, "writeInt16", 1L, true);
            out.call(s, "close");
            return null;
        });
        assertArrayEquals(new byte[] {0, 1}, Files.readAllBytes(file));
    }

    @Test
    void delimitedRecordsWrittenAndReadBack() throws IOException {
        Path file = dir.resolve("records.txt");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            ObjectValue chars = create(s, "WritableCharacterChannel", open(s, file, true), true, "UTF-8", true);
            // the writable record channel takes the record separator first
            ObjectValue out = create(s, "WritableTextRecordChannel", chars, true, "|", true, ",", true, null, false);
            assertNull(out.call(s, "write", new ArrayValue(new String[] {"a", "b"}), true));
            out.call(s, "write", new ArrayValue(new String[] {"c", "d"}), true);
            out.call(s, "close");

            // The reader takes its separators the other way round: the field separator first, then
            // the record separator.
            ObjectValue in = create(s, "ReadableTextRecordChannel",
                    create(s, "ReadableCharacterChannel", open(s, file, false), true, "UTF-8", true),
                    true, ",", true, "|", true, null, false);
            assertTrue((Boolean) in.call(s, "hasNext"));
            assertEquals("[a, b]", in.call(s, "getNext").toString());
            assertEquals("[c, d]", in.call(s, "getNext").toString());
            assertFalse((Boolean) in.call(s, "hasNext"));
            assertIoError(in.call(s, "getNext"));
            return null;
        });
        // Every record, the last one included, ends with the record separator.
        assertEquals("a,b|c,d|", Files.readString(file));
    }

    /**
     * skip is the number of leading records to drop, such as a header row.
     */
    private static ObjectValue csvIn(Strand s, Path file, String separator, long skip) {
        return create(s, "ReadableCSVChannel",
                create(s, "ReadableCharacterChannel", open(s, file, false), true, "UTF-8", true),
                true, separator, true, skip, true);
    }

    @Test
    void csvWrittenThenReadRowByRowAndAsATable() throws IOException {
        Path file = dir.resolve("people.csv");
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            ObjectValue out = create(s, "WritableCSVChannel",
                    create(s, "WritableCharacterChannel", open(s, file, true), true, "UTF-8", true), true, null, false);
            assertNull(out.call(s, "write", new ArrayValue(new String[] {"name", "age"}), true));
            out.call(s, "write", new ArrayValue(new String[] {"Ann", "30"}), true);
            // This field contains the separator, so the writer quotes it in the file, as the final
            // assertion shows.
            out.call(s, "write", new ArrayValue(new String[] {"Bo, Jr", "4"}), true);
            assertNull(out.call(s, "close"));

            ObjectValue rows = csvIn(s, file, ",", 0);
            assertEquals("[name, age]", rows.call(s, "getNext").toString());
            assertEquals("[Ann, 30]", rows.call(s, "getNext").toString());
            assertTrue((Boolean) rows.call(s, "hasNext"));
            // toString makes this look like three fields; the table check below proves the quoted
            // field came back as one value.
            assertEquals("[Bo, Jr, 4]", rows.call(s, "getNext").toString());
            assertIoError(rows.call(s, "getNext"));
            assertFalse((Boolean) rows.call(s, "hasNext"));
            assertNull(rows.call(s, "close"));

            // A Person record type with a string name and an int age, built by hand so getTable
            // can turn rows into records, changing "30" into 30L.
            BRecordType person = new BRecordType("Person", new BPackage("test", "io", ""), 0, true);
            Map<String, BField> fields = new LinkedHashMap<>();
            fields.put("name", new BField(BTypes.typeString, "name", 1));
            fields.put("age", new BField(BTypes.typeInt, "age", 1));
            person.setFields(fields);
            TableValue table = (TableValue) csvIn(s, file, ",", 1).call(s, "getTable", new TypedescValue(person), true);
            List<MapValue<String, Object>> people = table.getRows();
            assertEquals(2, people.size());
            assertEquals("Bo, Jr", people.get(1).get("name"));
            assertEquals(30L, people.get(0).get("age"));
            // Without skipping the header, the age value in the first row is not an int, so
            // getTable returns an IOError.
            assertIoError(csvIn(s, file, ",", 0).call(s, "getTable", new TypedescValue(person), true));
            return null;
        });
        // The default separator is a comma, and each row ends with a newline.
        assertEquals("name,age\nAnn,30\n\"Bo, Jr\",4\n", Files.readString(file));
    }

    @Test
    void csvSeparatorPicksTheRecordFormat() throws IOException {
        // The same file is rewritten for each separator; skip 1 drops the first record, leaving c
        // and d.
        for (String separator : List.of("\t", ":")) {
            Path file = dir.resolve("sep.txt");
            OnStrand.run(s -> {
                ___init.ballerina_io__init_(s);
                ObjectValue out = create(s, "WritableCSVChannel",
                        create(s, "WritableCharacterChannel", open(s, file, true), true, "UTF-8", true), true,
                        separator, true);
                out.call(s, "write", new ArrayValue(new String[] {"a", "b"}), true);
                out.call(s, "write", new ArrayValue(new String[] {"c", "d"}), true);
                out.call(s, "close");
                ObjectValue in = csvIn(s, file, separator, 1);
                assertEquals("[c, d]", in.call(s, "getNext").toString());
                assertFalse((Boolean) in.call(s, "hasNext"));
                return null;
            });
            assertEquals("a" + separator + "b\nc" + separator + "d\n", Files.readString(file));
        }
    }

    @Test
    void stringReaderReadsJsonXmlAndCharacters() {
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            // The encoding is left at its default; the JSON parses to a map with one int entry.
            MapValue<?, ?> json = (MapValue<?, ?>) create(s, "StringReader", "{\"a\":1}", true, null, false)
                    .call(s, "readJson");
            assertEquals(1L, json.get("a"));
            assertEquals(1, json.size());
            assertEquals("<x/>", create(s, "StringReader", "<x/>", true, "UTF-8", true).call(s, "readXml").toString());
            // readChar(2) returns two characters, añ, with the string read under the given UTF-16
            // encoding.
            ObjectValue chars = create(s, "StringReader", "añb", true, "UTF-16", true);
            assertEquals("añ", chars.call(s, "readChar", 2L, true));
            assertNull(chars.call(s, "close"));
            return null;
        });
    }

    @Test
    void aClosedChannelGivesAnError() {
        OnStrand.run(s -> {
            ___init.ballerina_io__init_(s);
            ObjectValue reader = create(s, "StringReader", "abc", true, null, false);
            assertNull(reader.call(s, "close"));
            // After close, both reading and a second close return an IOError.
            assertIoError(reader.call(s, "readChar", 1L, true));
            assertIoError(reader.call(s, "close"));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's main through Programs.runMain and expects an empty string back.
        assertEquals("", Programs.runMain("ballerina.io"));
    }
}
