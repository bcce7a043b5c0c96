/*
 * Assembles a BIR module in memory and serializes it as big-endian bytes: magic, version, constant
 * pool, then the module body. Builder calls record imports, constants, type definitions, globals,
 * functions and annotations as pending writes. toBytes replays them in a fixed section order, and
 * every string, number, module id and type they mention is interned into the pool on first use.
 * The pool is therefore complete only after the body has been built, so the body is serialized
 * first even though the pool precedes it in the output. Function and Block are inner classes that
 * share the writer's pool, globals and source file.
 */
package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Writes BIR binaries in the format ballerina.bir reads (see the README, "BIR binary format"), for
 * test data. Types, strings and numbers go into the constant pool as they are used; types are
 * handled by their pool index.
 *
 * <pre>
 * BirWriter bir = new BirWriter("demo", "calc", "1.0.0");
 * int intType = bir.type("int");
 * BirWriter.Function add = bir.function("add", bir.functionType(intType, intType, intType));
 * add.returnVar(intType).param("a", intType).param("b", intType);
 * add.block("bb0").binary("ADD", "%0", "a", "b").returnTerm();
 * bir.writeTo(dir);    // dir/demo/calc/1.0.0/calc.bir
 * </pre>
 */
public class BirWriter {

    /** Type tags. */
    public static final int UNION = 8, TUPLE = 9, FUNCTION = 10, ARRAY = 11, RECORD = 12, OBJECT = 13, MAP = 14,
            ERROR = 15, FUTURE = 18, SELF = 20, SERVICE = 23, FINITE = 24, TABLE = 25, STREAM = 26;
    /**
     * A simple type's tag is its position in this list; null slots are the tags defined by the
     * constants above or not used. Looking up null finds slot 0, which type() rejects.
     */
    private static final List<String> SIMPLE_TYPES = Arrays.asList(null, "int", "boolean", "any", "()", "byte",
            "float", "string", null, null, null, null, null, null, null, null, "anydata", "none", null, "json", null,
            "typedesc", "xml", null, null, null, null, "decimal");
    /**
     * The position of a name is the instruction tag written for it; slot 0 is null, so no name
     * maps to tag 0.
     */
    public static final List<String> INSTRUCTION_KINDS = Arrays.asList(null, "MOVE", "CONST_LOAD", "NEW_MAP",
            "MAP_STORE", "MAP_LOAD", "NEW_ARRAY", "ARRAY_STORE", "ARRAY_LOAD", "NEW_ERROR", "TYPE_CAST", "IS_LIKE",
            "TYPE_TEST", "NEW_INSTANCE", "OBJECT_STORE", "OBJECT_LOAD", "FP_LOAD", "NEW_TABLE", "NEW_STREAM",
            "NEW_TYPEDESC", "NEW_XML_ELEMENT", "NEW_XML_QNAME", "NEW_STRING_XML_QNAME", "XML_SEQ_STORE", "NEW_XML_TEXT",
            "NEW_XML_COMMENT", "NEW_XML_PI", "XML_ATTRIBUTE_STORE", "XML_ATTRIBUTE_LOAD", "XML_LOAD_ALL", "XML_LOAD",
            "TYPEOF", "NOT", "NEGATE", "ADD", "SUB", "MUL", "DIV", "MOD", "EQUAL", "NOT_EQUAL", "GREATER_THAN",
            "GREATER_EQUAL", "LESS_THAN", "LESS_EQUAL", "REF_EQUAL", "REF_NOT_EQUAL", "CLOSED_RANGE", "ANNOT_ACCESS",
            "BITWISE_AND", "BITWISE_OR", "BITWISE_XOR", "BITWISE_LEFT_SHIFT", "BITWISE_RIGHT_SHIFT",
            "BITWISE_UNSIGNED_RIGHT_SHIFT");
    /**
     * Terminator tags by position; slot 0 is left empty, as in the instruction list.
     */
    public static final List<String> TERMINATOR_KINDS = Arrays.asList(null, "GOTO", "CALL", "BRANCH", "RETURN",
            "ASYNC_CALL", "PANIC", "WAIT", "FP_CALL", "WK_RECEIVE", "WK_SEND", "FLUSH", "LOCK", "UNLOCK", "WAIT_ALL");
    /**
     * Variable kind bytes by position, used by Function.local and for each parameter.
     */
    public static final List<String> VAR_KINDS = Arrays.asList(null, "LOCAL", "TEMP", "RETURN", "ARG", "GLOBAL",
            "SELF", "CONSTANT");

    /**
     * Each entry is a one-element array holding the entry's full serialized bytes, kind byte
     * included; a null element is a slot reserved by reserveType and not yet defined.
     */
    private final List<Object[]> pool = new ArrayList<>();
    /**
     * The key is the pair (kind, value), so equal values of different kinds get separate entries;
     * the value is the pool index. Reserved slots are never keys here.
     */
    private final Map<List<Object>, Integer> poolIndex = new HashMap<>();
    private final String org;
    private final String name;
    private final String version;
    private final List<String[]> imports = new ArrayList<>();
    /**
     * Constants are kept as writers of their bodies, which toBytes runs in declaration order.
     */
    private final List<Consumer<Out>> constants = new ArrayList<>();
    /**
     * Each element is {name, flags, type index, list of attached Functions}; the position in this
     * list is the type definition's index.
     */
    private final List<Object[]> typeDefs = new ArrayList<>();
    /**
     * Names of globals and constants, mapped to their types; Function.operand uses only the keys
     * to choose global scope.
     */
    private final Map<String, Integer> globals = new LinkedHashMap<>();
    /**
     * The globals in declaration order as {name, flags, type}; constants appear only in the map
     * above, not here.
     */
    private final List<Object[]> globalOrder = new ArrayList<>();
    private final List<Function> functions = new ArrayList<>();
    private final List<Consumer<Out>> annotations = new ArrayList<>();
    private int magicVersion = 1;
    private String sourceFile;

    public BirWriter(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
        // The default source file named by every position written; source() replaces it.
        this.sourceFile = name + ".bal";
    }

    /** Big-endian output. */
    public static final class Out extends DataOutputStream {
        public Out() {
            // All writes land in this byte buffer; bytes() copies its contents out, so an Out can
            // be read more than once.
            super(new ByteArrayOutputStream());
        }

        public byte[] bytes() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }

        public Out i8(int value) {
            // Only the low 8 bits are written, so -1 becomes 0xFF and 300 becomes 44.
            run(() -> writeByte(value));
            return this;
        }

        public Out i32(long value) {
            // The long is narrowed to int, so values outside the int range keep only their low 32
            // bits; i32(-1) and i32(0xFFFFFFFFL) write the same four bytes.
            run(() -> writeInt((int) value));
            return this;
        }

        public Out i64(long value) {
            run(() -> writeLong(value));
            return this;
        }

        public Out raw(byte[] value) {
            run(() -> write(value));
            return this;
        }

        public Out bool(boolean value) {
            return i8(value ? 1 : 0);
        }

        private interface IoAction {
            void run() throws IOException;
        }

        /**
         * DataOutputStream declares IOException even for an in-memory target, so the checked
         * exception is rethrown unchecked and the chaining methods need no throws clause.
         */
        private static void run(IoAction action) {
            try {
                action.run();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    // ---- constant pool --------------------------------------------------------------------

    private int entry(int kind, Object key, Consumer<Out> body) {
        // The first request for a (kind, key) pair serializes the kind byte plus the body and
        // appends it; later requests return the stored index without running the body.
        return poolIndex.computeIfAbsent(List.of(kind, key), k -> {
            Out out = new Out();
            out.i8(kind);
            body.accept(out);
            pool.add(new Object[] {out.bytes()});
            // Indexes start at 0 and grow by one per new entry, reserved slots included.
            return pool.size() - 1;
        });
    }

    public int intConst(long value) {
        return entry(1, value, out -> out.i64(value));
    }

    public int floatConst(double value) {
        // Stored as the raw IEEE bits; Double keys compare by bit pattern, so 0.0 and -0.0 get
        // separate entries.
        return entry(2, value, out -> out.i64(Double.doubleToLongBits(value)));
    }

    public int string(String value) {
        // The length prefix counts UTF-8 bytes, not chars: "é" is written with length 2.
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        return entry(4, value, out -> out.i32(utf8.length).raw(utf8));
    }

    public int moduleId(String moduleOrg, String moduleName, String moduleVersion) {
        // The three strings are interned before entry is called because the body runs inside
        // HashMap.computeIfAbsent, which must not add other entries while it runs.
        int orgIndex = string(moduleOrg);
        int nameIndex = string(moduleName);
        int versionIndex = string(moduleVersion);
        return entry(5, List.of(moduleOrg, moduleName, moduleVersion),
                out -> out.i32(orgIndex).i32(nameIndex).i32(versionIndex));
    }

    public int byteConst(int value) {
        return entry(6, value, out -> out.i8(value));
    }

    /** A pool entry of kind 7 with these type bytes. */
    public int typeEntry(byte[] typeBytes) {
        // The bytes are keyed through ISO-8859-1, which maps each byte to one char, so equal byte
        // arrays share an entry; the arrays themselves would compare by identity.
        return entry(7, new String(typeBytes, StandardCharsets.ISO_8859_1), out -> out.i32(typeBytes.length).raw(typeBytes));
    }

    /** A type entry to be filled later with {@link #defineType}, for types that refer to themselves. */
    public int reserveType() {
        // The null slot is not in poolIndex, so interning never returns it; it lets a type's bytes
        // name the type's own index before those bytes exist.
        pool.add(null);
        return pool.size() - 1;
    }

    public int defineType(int reserved, byte[] typeBytes) {
        // Uses the same kind-7 layout as typeEntry but writes into the reserved slot without
        // interning, so an identical type elsewhere still gets its own entry.
        Out out = new Out().i8(7).i32(typeBytes.length).raw(typeBytes);
        pool.set(reserved, new Object[] {out.bytes()});
        return reserved;
    }

    /** The constant pool alone: int32 count, then the entries. */
    public byte[] constantPool() {
        Out out = new Out().i32(pool.size());
        // Entries are written in index order, which is the order the indexes were handed out.
        for (Object[] e : pool) {
            if (e == null) {
                // Every reserveType slot needs a defineType before the pool can be written.
                throw new IllegalStateException("a reserved type was not defined");
            }
            out.raw((byte[]) e[0]);
        }
        return out.bytes();
    }

    // ---- types ---------------------------------------------------------------------------

    private static Out tag(int tag) {
        return new Out().i8(tag);
    }

    /** A simple type by name: int, boolean, any, (), byte, float, string, anydata, none, json, typedesc, xml, decimal. */
    public int type(String simpleName) {
        // The tag is the name's position in SIMPLE_TYPES, e.g. int gives 1 and string gives 7; an
        // unknown name gives -1.
        int tag = SIMPLE_TYPES.indexOf(simpleName);
        if (tag <= 0) {
            throw new IllegalArgumentException(simpleName);
        }
        // A simple type is just its one tag byte, interned like any other type.
        return typeEntry(tag(tag).bytes());
    }

    private Out list(Out out, int... types) {
        out.i32(types.length);
        for (int t : types) {
            out.i32(t);
        }
        return out;
    }

    public int unionType(int... members) {
        return typeEntry(list(tag(UNION), members).bytes());
    }

    public int tupleType(int... members) {
        return typeEntry(list(tag(TUPLE), members).bytes());
    }

    public int functionType(int returnType, int... paramTypes) {
        // Parameters come before the return type: functionType(int, int, int) writes tag 10, count
        // 2, the two parameter indexes, then the return index.
        return typeEntry(list(tag(FUNCTION), paramTypes).i32(returnType).bytes());
    }

    public int arrayType(int elementType) {
        // A fixed -1 follows the element type for every array this writer makes.
        return typeEntry(tag(ARRAY).i32(elementType).i32(-1).bytes());
    }

    /** map (14), future (18), table (25) or stream (26) of the type. */
    public int constrainedType(int tag, int constraint) {
        // The tag is not checked; any tag is written with its one constraint index.
        return typeEntry(tag(tag).i32(constraint).bytes());
    }

    public int mapType(int constraint) {
        return constrainedType(MAP, constraint);
    }

    public int errorType(String errorName, int reasonType, int detailType) {
        // The error type always names the module being written, then the error name and the reason
        // and detail type indexes.
        return typeEntry(tag(ERROR).i32(moduleId(org, name, version)).i32(string(errorName)).i32(reasonType)
                .i32(detailType).bytes());
    }

    /** A field or attached function of a record or object type. */
    public static Object[] member(String memberName, int flags, int type) {
        return new Object[] {memberName, flags, type};
    }

    private Out members(Out out, Object[]... members) {
        out.i32(members.length);
        for (Object[] m : members) {
            // Each member is written as its name's string index, its flags, then its type index.
            out.i32(string((String) m[0])).i32((Integer) m[1]).i32((Integer) m[2]);
        }
        return out;
    }

    public byte[] recordTypeBytes(String typeName, boolean sealed, int restType, Object[]... fields) {
        // sealed is a single boolean byte, followed by the rest type index and the counted fields.
        Out out = tag(RECORD).i32(moduleId(org, name, version)).i32(string(typeName)).bool(sealed).i32(restType);
        return members(out, fields).bytes();
    }

    public int recordType(String typeName, Object[]... fields) {
        // recordType always makes the record sealed, with none as the rest type.
        return typeEntry(recordTypeBytes(typeName, true, type("none"), fields));
    }

    public int objectType(String typeName, Object[][] fields, Object[]... attachedFunctions) {
        // An object type has a false byte after its name and no rest type; fields and attached
        // functions follow as two counted member lists, in that order.
        Out out = tag(OBJECT).i32(moduleId(org, name, version)).i32(string(typeName)).bool(false);
        return typeEntry(members(members(out, fields), attachedFunctions).bytes());
    }

    /** A finite type of string values. */
    public int finiteType(String typeName, String... values) {
        // Written as the name, a 0, a count, then for each value the string type index and the
        // value's string index.
        Out out = tag(FINITE).i32(string(typeName)).i32(0).i32(values.length);
        for (String v : values) {
            out.i32(type("string")).i32(string(v));
        }
        return typeEntry(out.bytes());
    }

    // ---- the module ----------------------------------------------------------------------

    public BirWriter importModule(String moduleOrg, String moduleName, String moduleVersion) {
        // Imports are kept as plain strings and become string indexes only when toBytes runs.
        imports.add(new String[] {moduleOrg, moduleName, moduleVersion});
        return this;
    }

    /** A constant; its value is written after the type as a constant load writes it. */
    public BirWriter constant(String constName, int flags, String simpleType, Object value) {
        // The type index and the literal bytes are produced now, so an unknown simple type fails
        // at declaration; the name's string is interned later, inside toBytes.
        int typeIndex = type(simpleType);
        Out valueOut = new Out();
        literal(valueOut, simpleType, value);
        constants.add(out -> out.i32(string(constName)).i32(flags).i32(typeIndex).i32(valueOut.bytes().length)
                .raw(valueOut.bytes()));
        // Registering the name in globals makes operand() write it with global scope in any
        // function that declares no local of that name.
        globals.put(constName, typeIndex);
        return this;
    }

    /** A type definition; its index is what NEW_INSTANCE names. */
    public int typeDef(String typeName, int flags, int type) {
        // The new list collects the functions that attachedFunction adds.
        typeDefs.add(new Object[] {typeName, flags, type, new ArrayList<Function>()});
        return typeDefs.size() - 1;
    }

    /** A function attached to the type definition. */
    @SuppressWarnings("unchecked")
    public Function attachedFunction(int typeDef, String functionName, int functionType) {
        // Attached functions are not added to the module's function list; toBytes writes them per
        // type definition.
        Function function = new Function(functionName, functionType);
        ((List<Function>) typeDefs.get(typeDef)[3]).add(function);
        return function;
    }

    public BirWriter global(String globalName, int flags, int type) {
        globals.put(globalName, type);
        globalOrder.add(new Object[] {globalName, flags, type});
        return this;
    }

    public Function function(String functionName, int functionType) {
        Function function = new Function(functionName, functionType);
        functions.add(function);
        return function;
    }

    /** An annotation declaration (read past by the reader). */
    public BirWriter annotation(String annotationName, int type, int... attachPoints) {
        annotations.add(out -> {
            // Name, a fixed 0, the counted attach points, then the type index.
            out.i32(string(annotationName)).i32(0).i32(attachPoints.length);
            for (int p : attachPoints) {
                out.i32(p);
            }
            out.i32(type);
        });
        return this;
    }

    /** The version written after the magic (1 unless set). */
    public BirWriter version(int birVersion) {
        magicVersion = birVersion;
        return this;
    }

    /** The source file of the module's functions (the module's name + ".bal" unless set). */
    public BirWriter source(String fileName) {
        sourceFile = fileName;
        return this;
    }

    void position(Out out, int line) {
        // A position names one line as both its start and its end, followed by two zeros and the
        // source file's string index.
        out.i32(line).i32(line).i32(0).i32(0).i32(string(sourceFile));
    }

    /** A value as the simple type says: int, float, byte refs, string or decimal refs, a boolean, nothing for (). */
    void literal(Out out, String simpleType, Object value) {
        // int, float and byte become references to interned pool entries, boolean is an inline
        // byte and () writes nothing. Any other name, such as string or decimal, is written as the
        // string index of String.valueOf(value); a decimal given as 1.5 is stored as the string
        // "1.5".
        switch (simpleType) {
            case "int":
                out.i32(intConst(((Number) value).longValue()));
                break;
            case "float":
                out.i32(floatConst(((Number) value).doubleValue()));
                break;
            case "byte":
                out.i32(byteConst(((Number) value).intValue()));
                break;
            case "boolean":
                out.bool((Boolean) value);
                break;
            case "()":
                break;
            default:
                out.i32(string(String.valueOf(value)));
        }
    }

    /** The whole binary: magic, version, constant pool, module. */
    public byte[] toBytes() {
        // The body goes into its own buffer first, because writing it interns the remaining
        // strings, module ids and types.
        Out body = new Out();
        body.i32(moduleId(org, name, version));
        body.i32(imports.size());
        for (String[] i : imports) {
            body.i32(string(i[0])).i32(string(i[1])).i32(string(i[2]));
        }
        body.i32(constants.size());
        constants.forEach(c -> c.accept(body));
        body.i32(typeDefs.size());
        // Every type definition gets a line-1 position.
        for (Object[] t : typeDefs) {
            position(body, 1);
            body.i32(string((String) t[0])).i32((Integer) t[1]).i32((Integer) t[2]);
        }
        body.i32(globalOrder.size());
        for (Object[] g : globalOrder) {
            body.i32(string((String) g[0])).i32((Integer) g[1]).i32((Integer) g[2]);
        }
        // Attached functions come after the globals, as one counted list per type definition in
        // type definition order, and before the module-level functions.
        for (Object[] t : typeDefs) {
            @SuppressWarnings("unchecked")
            List<Function> attached = (List<Function>) t[3];
            body.i32(attached.size());
            attached.forEach(f -> f.write(body));
        }
        body.i32(functions.size());
        functions.forEach(f -> f.write(body));
        body.i32(annotations.size());
        annotations.forEach(a -> a.accept(body));
        byte[] module = body.bytes();
        // The magic BIRF, the version, then the now-complete pool and the body.
        return new Out().raw(new byte[] {'B', 'I', 'R', 'F'}).i32(magicVersion).raw(constantPool()).raw(module).bytes();
    }

    /** Writes {@code dir/<org>/<name>/<version>/<name>.bir}. */
    public Path writeTo(Path dir) throws IOException {
        // With an empty version, resolve("") returns the same path, so ballerina/io lands in
        // dir/ballerina/io/io.bir.
        Path file = dir.resolve(org).resolve(name).resolve(version).resolve(name + ".bir");
        Files.createDirectories(file.getParent());
        Files.write(file, toBytes());
        return file;
    }

    // ---- functions -----------------------------------------------------------------------

    /** A function: its variables and blocks. */
    public final class Function {
        private final String functionName;
        private final int functionType;
        private final List<Object[]> params = new ArrayList<>();
        /**
         * Insertion-ordered by name; declaring a name again replaces its kind and type but keeps
         * its first position.
         */
        private final Map<String, Object[]> locals = new LinkedHashMap<>();
        /**
         * One list per parameter, kept in step with params by param().
         */
        private final List<List<Block>> defaultBlocks = new ArrayList<>();
        private final List<Block> blocks = new ArrayList<>();
        private final List<Object[]> errorEntries = new ArrayList<>();
        private final List<Object[]> channels = new ArrayList<>();
        private final List<Consumer<Out>> annotationAttachments = new ArrayList<>();

        Function(String functionName, int functionType) {
            this.functionName = functionName;
            this.functionType = functionType;
        }

        /** A variable of the kind (LOCAL, TEMP, RETURN, ARG, ...). */
        public Function local(String kind, String varName, int type) {
            // The kind's position in VAR_KINDS is stored as its tag byte.
            locals.put(varName, new Object[] {VAR_KINDS.indexOf(kind), type});
            return this;
        }

        /** The return variable "%0". */
        public Function returnVar(int type) {
            return local("RETURN", "%0", type);
        }

        public Function param(String varName, int type) {
            return param(varName, type, false);
        }

        public Function param(String varName, int type, boolean hasDefaultExpr) {
            params.add(new Object[] {varName, type, hasDefaultExpr});
            // Every parameter gets a default-block list, empty unless defaultBlock is called after
            // it. The parameter is also declared as an ARG local, so it is written in both the
            // parameter and variable lists.
            defaultBlocks.add(new ArrayList<>());
            return local("ARG", varName, type);
        }

        public Function temp(String varName, int type) {
            return local("TEMP", varName, type);
        }

        public Block block(String id) {
            Block block = new Block(this, id);
            blocks.add(block);
            return block;
        }

        /** A block of the last parameter's default value (each parameter has a block list). */
        public Block defaultBlock(String id) {
            Block block = new Block(this, id);
            // Blocks go to the most recently added parameter; with no parameter yet, get(-1)
            // throws.
            defaultBlocks.get(defaultBlocks.size() - 1).add(block);
            return block;
        }

        public Function errorEntry(String trapBlock, String errorOp) {
            errorEntries.add(new Object[] {trapBlock, errorOp});
            return this;
        }

        public Function workerChannel(String channelName, boolean onSameStrand, boolean isSend) {
            channels.add(new Object[] {channelName, onSameStrand, isSend});
            return this;
        }

        /** An annotation attachment with one key holding string values. */
        public Function annotate(String tag, String key, String... values) {
            annotationAttachments.add(out -> {
                out.i32(moduleId(org, name, version));
                position(out, 1);
                // The tag string, then two 1s, the key and the counted values, each value written
                // as the string type index plus its own string index.
                out.i32(string(tag)).i32(1).i32(1).i32(string(key)).i32(values.length);
                for (String v : values) {
                    out.i32(type("string")).i32(string(v));
                }
            });
            return this;
        }

        /** An operand; null is none (scope 0), a defaultable argument a call leaves out. */
        void operand(Out out, String varName) {
            if (varName == null) {
                out.i8(0);
                return;
            }
            // A name counts as local if this function declares it or no global has it, so an
            // undeclared non-global name is still written with scope 1. Only a global or constant
            // not shadowed by a local gets scope 2.
            boolean local = locals.containsKey(varName) || !globals.containsKey(varName);
            out.i8(local ? 1 : 2).i32(string(varName));
        }

        void write(Out out) {
            // Every function gets a line-1 position in the module's source file.
            position(out, 1);
            out.i32(string(functionName)).i32(0).i32(functionType);
            out.i32(annotationAttachments.size());
            annotationAttachments.forEach(a -> a.accept(out));
            out.i32(params.size());
            for (Object[] p : params) {
                // Each parameter is written with the ARG kind byte, its name, its type and its
                // default flag.
                out.i8(VAR_KINDS.indexOf("ARG")).i32(string((String) p[0])).i32((Integer) p[1]).bool((Boolean) p[2]);
            }
            out.i32(locals.size());
            locals.forEach((n, l) -> out.i8((Integer) l[0]).i32(string(n)).i32((Integer) l[1]));
            out.i32(defaultBlocks.size());
            // The default-block lists come before the main blocks, one counted list per parameter.
            defaultBlocks.forEach(list -> writeBlocks(out, list));
            writeBlocks(out, blocks);
            out.i32(errorEntries.size());
            for (Object[] e : errorEntries) {
                out.i32(string((String) e[0]));
                // The error operand goes through operand(), so null writes only the scope byte 0.
                operand(out, (String) e[1]);
            }
            out.i32(channels.size());
            for (Object[] c : channels) {
                out.i32(string((String) c[0])).bool((Boolean) c[1]).bool((Boolean) c[2]);
            }
        }

        private void writeBlocks(Out out, List<Block> list) {
            out.i32(list.size());
            list.forEach(b -> b.write(out));
        }
    }

    /** A block: instructions, then one terminator. */
    public final class Block {
        private final Function function;
        private final String id;
        private final List<Consumer<Out>> instructions = new ArrayList<>();
        private Consumer<Out> terminator;
        /**
         * This value is read only when the block is written, so every instruction and the
         * terminator use the last line set, not the line current when each was added.
         */
        private int line = 1;

        Block(Function function, String id) {
            this.function = function;
            this.id = id;
        }

        /** The source line of the instructions that follow. */
        public Block line(int sourceLine) {
            line = sourceLine;
            return this;
        }

        private Out head(Out out, int kind) {
            // Every instruction and terminator starts with its kind byte and a position at the
            // block's line.
            out.i8(kind);
            position(out, line);
            return out;
        }

        private Block add(String kind, Consumer<Out> body) {
            // Unknown kinds fail here, when the instruction is added, rather than when the module
            // is written.
            int tag = INSTRUCTION_KINDS.indexOf(kind);
            if (tag <= 0) {
                throw new IllegalArgumentException(kind);
            }
            instructions.add(out -> body.accept(head(out, tag)));
            return this;
        }

        private void operands(Out out, String... names) {
            for (String n : names) {
                function.operand(out, n);
            }
        }

        public Block constLoad(String lhs, String simpleType, Object value) {
            return add("CONST_LOAD", out -> {
                // A constant load writes its type index, the target operand, then the literal as
                // literal() lays it out.
                out.i32(type(simpleType));
                function.operand(out, lhs);
                literal(out, simpleType, value);
            });
        }

        public Block move(String lhs, String rhs) {
            return add("MOVE", out -> operands(out, lhs, rhs));
        }

        /** A binary operation (ADD, SUB, ..., LESS_EQUAL, ...). */
        public Block binary(String kind, String lhs, String rhs1, String rhs2) {
            // kind must name an instruction, but it is not checked to be a binary operator; three
            // operands are written in any case.
            return add(kind, out -> operands(out, lhs, rhs1, rhs2));
        }

        /** TYPEOF, NOT or NEGATE. */
        public Block unary(String kind, String lhs, String rhs) {
            return add(kind, out -> operands(out, lhs, rhs));
        }

        /** A map, array, object or XML load or store: left-hand side, key, operand. */
        public Block fieldAccess(String kind, String lhs, String key, String rhs) {
            return add(kind, out -> operands(out, lhs, key, rhs));
        }

        /** An instruction written as its kind, a type ref when type is not -1, and the operands. */
        public Block instruction(String kind, int type, String... operands) {
            return add(kind, out -> {
                // A type of -1 means no type field, so only the operands are written; NEW_ARRAY in
                // the samples passes its array type.
                if (type != -1) {
                    out.i32(type);
                }
                operands(out, operands);
            });
        }

        public Block newInstance(int typeDef, String lhs) {
            return add("NEW_INSTANCE", out -> {
                // The type definition index is written directly, not as a pool index.
                out.i32(typeDef);
                function.operand(out, lhs);
            });
        }

        public Block fpLoad(String lhs, String functionName, int retType, String... closureMaps) {
            return add("FP_LOAD", out -> {
                function.operand(out, lhs);
                // The function pointer always targets this module; a fixed 0 follows the return
                // type.
                out.i32(moduleId(org, name, version)).i32(string(functionName)).i32(retType).i32(0);
                out.i32(closureMaps.length);
                operands(out, closureMaps);
            });
        }

        private Block terminate(String kind, Consumer<Out> body) {
            int tag = TERMINATOR_KINDS.indexOf(kind);
            // Each call replaces any earlier terminator, so only the last one set is written.
            terminator = out -> body.accept(head(out, tag));
            return this;
        }

        public Block gotoBlock(String target) {
            return terminate("GOTO", out -> out.i32(string(target)));
        }

        public Block branch(String op, String trueBlock, String falseBlock) {
            return terminate("BRANCH", out -> {
                function.operand(out, op);
                out.i32(string(trueBlock)).i32(string(falseBlock));
            });
        }

        public Block returnTerm() {
            // RETURN has no body; the result is whatever the function's %0 holds.
            return terminate("RETURN", out -> { });
        }

        public Block panic(String errorOp) {
            return terminate("PANIC", out -> function.operand(out, errorOp));
        }

        /** A call to a function of this module; lhs may be null. */
        public Block call(String functionName, String lhs, String thenBlock, String... args) {
            return callModule(org, name, version, functionName, lhs, thenBlock, args);
        }

        /** A call to a function of another module; lhs may be null, and so may an argument left out. */
        public Block callModule(String moduleOrg, String moduleName, String moduleVersion, String functionName, String lhs,
                          String thenBlock, String... args) {
            return callLike("CALL", moduleOrg, moduleName, moduleVersion, functionName, lhs, thenBlock, args);
        }

        public Block asyncCall(String functionName, String lhs, String thenBlock, String... args) {
            return callLike("ASYNC_CALL", org, name, version, functionName, lhs, thenBlock, args);
        }

        private Block callLike(String kind, String moduleOrg, String moduleName, String moduleVersion, String functionName,
                               String lhs, String thenBlock, String... args) {
            return terminate(kind, out -> {
                // A false byte leads every call, then the module id, the function name and the
                // counted arguments.
                out.bool(false).i32(moduleId(moduleOrg, moduleName, moduleVersion)).i32(string(functionName));
                out.i32(args.length);
                // A null argument writes scope 0, which marks an argument left out.
                operands(out, args);
                // The result is optional: a presence byte, then the operand only when lhs is not
                // null.
                optional(out, lhs);
                out.i32(string(thenBlock));
            });
        }

        private void optional(Out out, String op) {
            out.bool(op != null);
            if (op != null) {
                function.operand(out, op);
            }
        }

        public Block waitAll(String lhs, String[] keys, String[] values, String thenBlock) {
            return terminate("WAIT_ALL", out -> {
                function.operand(out, lhs);
                out.i32(keys.length);
                for (String k : keys) {
                    out.i32(string(k));
                }
                out.i32(values.length);
                operands(out, values);
                out.i32(string(thenBlock));
            });
        }

        public Block flush(String lhs, String channel, String thenBlock) {
            return terminate("FLUSH", out -> {
                // Always one channel, followed by two flag bytes, false then true.
                out.i32(1).i32(string(channel)).bool(false).bool(true);
                function.operand(out, lhs);
                out.i32(string(thenBlock));
            });
        }

        public Block lock(String global, String lockBlock) {
            // The global is written as a plain string index, not as an operand, so it has no scope
            // byte.
            return terminate("LOCK", out -> out.i32(string(global)).i32(string(lockBlock)));
        }

        /** A terminator written as the raw kind tag and body, e.g. to test an unknown kind. */
        public Block rawTerminator(int kind, byte[] body) {
            terminator = out -> {
                // Only the kind and position are generated; the body bytes are written as given,
                // so any layout can be produced.
                head(out, kind);
                out.raw(body);
            };
            return this;
        }

        /** An instruction written as the raw kind tag and body. */
        public Block rawInstruction(int kind, byte[] body) {
            instructions.add(out -> {
                head(out, kind);
                out.raw(body);
            });
            return this;
        }

        void write(Out out) {
            // The check runs at write time, so a block without a terminator makes toBytes throw.
            if (terminator == null) {
                throw new IllegalStateException("block " + id + " has no terminator");
            }
            // Block id and instruction count, the instructions in the order they were added, then
            // the terminator.
            out.i32(string(id)).i32(instructions.size());
            instructions.forEach(i -> i.accept(out));
            terminator.accept(out);
        }
    }
}
