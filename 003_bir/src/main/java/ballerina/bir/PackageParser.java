/*
 * Decodes the module section of a BIR binary into a Package record by pulling fields, in a fixed
 * order, from the reader object held in the reader field. The order is module id, imports,
 * constants, type definitions, globals, attached functions, module functions, and finally
 * annotation declarations, which are read and dropped. parsePackage drives this sequence by
 * calling the other methods by name through call(), and parseFunction builds a FuncBodyParser for
 * each function's blocks and error entries. Constants and globals share one list and the
 * globalVarMap field, which every FuncBodyParser receives, so __init must run before parsePackage.
 * Whenever a nested call yields, each method saves its locals and current step in a Frame pushed
 * on the strand, and restores them from that Frame on the next call.
 */
package ballerina.bir;

import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Reads the module part of a BIR binary into a Package, through a BirChannelReader: the module id,
 * imports, constants, type definitions, globals, the attached functions of the type definitions,
 * the functions and the annotation declarations (read past). Each method is a resumable state
 * machine: when the strand yields, its locals go into its Frame and the next call resumes there.
 */
public class PackageParser extends AbstractObjectValue implements ObjectValue {

    /**
     * Every read in this class goes through this object by a dynamic call with a method name, such
     * as readInt32, readStringCpRef or readBType. It is set in __init and fetched back through
     * get("reader").
     */
    ObjectValue reader;
    /**
     * Forwarded to every FuncBodyParser.parseBB call made by getBasicBlocks. __init leaves it
     * false unless the caller explicitly supplied a value.
     */
    boolean addInterimBB;
    /**
     * Maps each constant and global name to its declaration record. __init creates it empty;
     * parseConstants and then parseGlobalVars fill it, and every FuncBodyParser built in
     * parseFunction receives it. A later declaration with a name already present replaces the
     * earlier one in the map, though both stay in the globals list.
     */
    MapValue globalVarMap;

    /** Variable kinds by their tag in the binary. */
    static final String[] VAR_KINDS = {null, "LOCAL", "TEMP", "RETURN", "ARG", "GLOBAL", "SELF", "CONSTANT"};

    /**
     * Only records the object type. The three fields keep their Java defaults of null and false
     * until __init sets them.
     */
    public PackageParser(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    /**
     * Returns an empty list whose element type is the given type unioned with nil. It is used for
     * every list this parser builds except the imports, the worker channels and the
     * parameter-default block lists, which use plain array types.
     */
    private static ArrayValue newList(org.ballerinalang.jvm.types.BType elementType) {
        org.ballerinalang.jvm.types.BType[] members = {elementType, BTypes.typeNull};
        return new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
                new org.ballerinalang.jvm.types.BUnionType(members), (int) 4294967295L), -1L);
    }

    /**
     * Wraps a raw string in a Name record under the key value. Every function, type, import and
     * module name, org and version in the output goes through here, so consumers reach the text as
     * name.value, just as parseFunction does when it keys localVarMap.
     */
    private static MapValue newName(String value) {
        MapValue name = new Name(___init.$type$Name);
        MapUtils.handleMapStore(name, "value", value);
        return name;
    }

    /**
     * The variable kind of a tag; an unknown tag panics.
     */
    static String varKind(long tag) {
        // Panics with the supported-kind error for zero, negative, or too-large tags. For example,
        // tag 8 fails because the table has exactly eight slots, 0 through 7.
        if (tag <= 0L || tag >= VAR_KINDS.length) {
            throw BallerinaErrors.createError("variable kind " + tag + " not supported.", (Object) null);
        }
        // The int cast cannot truncate, because the check above keeps the tag between 1 and 7.
        return VAR_KINDS[(int) tag];
    }

    /**
     * addInterimBB, when not given, is false: the blocks are kept as written.
     */
    public void __init(Strand strand, ObjectValue reader, boolean readerSet, boolean addInterimBB,
                       boolean addInterimBBSet) {
        // Registers an empty set of channel details with the strand, as every method here does on
        // entry, since none of them uses worker channels.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand panics here at entry, before any frame is popped or any field is
        // written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean addInterimDefault = false;
        ObjectValue self = null;
        MapValue varMap = null;
        int state = 0;
        // A resumeIndex above zero means this call resumes a suspended one. The topmost saved
        // frame is popped, and its values replace both the arguments just passed and the fresh
        // locals.
        if (strand.resumeIndex > 0) {
            PackageParser___initFrame frame = (PackageParser___initFrame) strand.frames[--strand.resumeIndex];
            reader = frame._1;
            readerSet = frame._syn0;
            addInterimBB = frame._2;
            addInterimBBSet = frame._syn1;
            addInterimDefault = frame._3;
            self = frame._4;
            varMap = frame._12;
            state = frame.state;
        }
        // When no value was supplied for addInterimBB, whatever the caller passed is overwritten
        // with false. readerSet is not consulted, so the reader argument is always stored.
        if (!addInterimBBSet) {
            addInterimDefault = false;
            addInterimBB = addInterimDefault;
        }
        switch (state) {
            case 0:
                // No step in this method calls anything that can yield. State 0 therefore falls
                // through the empty cases to the return, and the call finishes in a single pass.
                self = this;
                self.set("reader", reader);
                self.set("addInterimBB", addInterimBB);
                // The map is typed for VariableDcl values and starts empty. Calling __init a
                // second time would replace it, discarding any constants and globals recorded so
                // far.
                varMap = new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(___init.$type$VariableDcl));
                self.set("globalVarMap", varMap);
            case 1:
            case 2:
            case 3:
                return;
            default:
                break;
        }
        // This is the frame-saving tail that every method here shares. It pushes the locals and
        // state at the strand's resume index, so the next call with resumeIndex above zero pops
        // this frame back.
        PackageParser___initFrame frame = new PackageParser___initFrame();
        frame._1 = reader;
        frame._syn0 = readerSet;
        frame._2 = addInterimBB;
        frame._syn1 = addInterimBBSet;
        frame._3 = addInterimDefault;
        frame._4 = self;
        frame._12 = varMap;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The module: its id (a module id ref), imports, constants, type definitions, globals, the
     * attached functions of each type definition, functions and annotation declarations.
     */
    public MapValue parsePackage(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue pkg = null;
        ObjectValue self = null;
        ObjectValue birReader = null;
        MapValue moduleId = null;
        ArrayValue importModules = null;
        ArrayValue globalVars = null;
        ArrayValue typeDefs = null;
        ArrayValue functions = null;
        int state = 0;
        // Frames come off in the reverse order they went on. A yielding callee pushes its own
        // frame before its caller does, so on resume each caller pops its frame first, then
        // re-enters the callee, which pops the next frame down.
        if (strand.resumeIndex > 0) {
            PackageParser_parsePackageFrame frame = (PackageParser_parsePackageFrame) strand.frames[--strand.resumeIndex];
            pkg = frame._1;
            self = frame._2;
            birReader = frame._3;
            moduleId = frame._5;
            importModules = frame._6;
            globalVars = frame._8;
            typeDefs = frame._9;
            functions = frame._10;
            state = frame.state;
        }
        // Each case sets state before making its call. If that call yields, the saved state
        // re-runs the same call on resume, and the callee continues from its own frame. Falling
        // through from one case to the next is the normal forward path.
        suspend:
        switch (state) {
            case 0:
                self = this;
                // The reader is fetched once and kept in the frame, so resumed steps use the same
                // object without fetching it again.
                birReader = (ObjectValue) self.get("reader");
            case 1:
                state = 1;
                // The module id comes first in the section. Its name, org and modVersion entries
                // are used only at the end, when they are wrapped as the Package's Name fields.
                moduleId = (MapValue) birReader.call(strand, "readModuleIDRef", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 2:
                state = 2;
                importModules = (ArrayValue) self.call(strand, "parseImportMods", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
                // Created here and passed to both parseConstants and parseGlobalVars. Because
                // constants are read first, they precede the globals in the single list the
                // Package keeps.
                globalVars = newList(___init.$type$GlobalVariableDcl);
            case 3:
                state = 3;
                self.call(strand, "parseConstants", new Object[] {globalVars, true});
                if (strand.yield) {
                    break suspend;
                }
            case 4:
                state = 4;
                // Type definitions are read before any function because this list is passed to
                // parseTypeDefBodies, which fills in each definition's attached functions. It is
                // also handed to every parseFunction call and on to that function's
                // FuncBodyParser.
                typeDefs = (ArrayValue) self.call(strand, "parseTypeDefs", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 5:
                state = 5;
                // Globals are read before any function body, so globalVarMap already holds every
                // constant and global by the time the FuncBodyParser instances receive it.
                self.call(strand, "parseGlobalVars", new Object[] {globalVars, true});
                if (strand.yield) {
                    break suspend;
                }
            case 6:
                state = 6;
                // Attached functions are read here, before the module-level functions, which
                // matches the order of sections in the binary. They are stored inside each type
                // definition rather than in the functions list.
                self.call(strand, "parseTypeDefBodies", new Object[] {typeDefs, true});
                if (strand.yield) {
                    break suspend;
                }
            case 7:
                state = 7;
                functions = (ArrayValue) self.call(strand, "parseFunctions", new Object[] {typeDefs, true});
                if (strand.yield) {
                    break suspend;
                }
            case 8:
                state = 8;
                // Annotation declarations are consumed only to move the reader past them. Nothing
                // from them reaches the Package.
                self.call(strand, "skipAnnotations", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
                // The Package is assembled only after every read has completed. If any step
                // yields, pkg stays null in the saved frame.
                pkg = new Package(___init.$type$Package);
                MapUtils.handleMapStore(pkg, "importModules", importModules);
                MapUtils.handleMapStore(pkg, "typeDefs", typeDefs);
                MapUtils.handleMapStore(pkg, "globalVars", globalVars);
                MapUtils.handleMapStore(pkg, "functions", functions);
                MapUtils.handleMapStore(pkg, "name", newName((String) moduleId.getOrThrow("name")));
                MapUtils.handleMapStore(pkg, "org", newName((String) moduleId.getOrThrow("org")));
                // The types entry is taken from the reader's cp map rather than read from this
                // section, so its content depends on what the reader already holds.
                MapUtils.handleMapStore(pkg, "types", ((MapValue) birReader.get("cp")).getOrThrow("types"));
                MapUtils.handleMapStore(pkg, "versionValue", newName((String) moduleId.getOrThrow("modVersion")));
                return pkg;
            default:
                break;
        }
        PackageParser_parsePackageFrame frame = new PackageParser_parsePackageFrame();
        frame._1 = pkg;
        frame._2 = self;
        frame._3 = birReader;
        frame._5 = moduleId;
        frame._6 = importModules;
        frame._8 = globalVars;
        frame._9 = typeDefs;
        frame._10 = functions;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // A null return here only means the strand yielded. Callers must test strand.yield rather
        // than the returned value.
        return null;
    }

    /**
     * An int32 count, then per import the org, name and version as string refs.
     */
    public ArrayValue parseImportMods(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count = 0L;
        ObjectValue birReader = null;
        long index = 0L;
        ArrayValue imports = null;
        String org = null;
        String name = null;
        String version = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseImportModsFrame frame = (PackageParser_parseImportModsFrame) strand.frames[--strand.resumeIndex];
            count = frame._1;
            birReader = frame._3;
            index = frame._5;
            imports = frame._6;
            org = frame._55;
            name = frame._60;
            version = frame._65;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    birReader = (ObjectValue) this.get("reader");
                    // Imports use a plain ImportModule array instead of newList, so the element
                    // type is not unioned with nil.
                    imports = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(___init.$type$ImportModule,
                            (int) 4294967295L), -1L);
                case 1:
                    state = 1;
                    // A zero or negative count makes the loop head below return the empty list
                    // without further reads.
                    count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    // index is reset only after the count read succeeds, so a resume into state 1
                    // reads the count again and starts the loop cleanly.
                    index = 0L;
                case 2:
                    state = 2;
                    // State 2 is the loop head. After each import, control returns here through
                    // continue with state set back to 2.
                    if (index >= count) {
                        return imports;
                    }
                case 3:
                    state = 3;
                    // Org, name and version are three consecutive string refs. Each is kept in the
                    // frame, so a yield during a later read does not lose the strings already
                    // read.
                    org = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    version = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // For example, with a count of 2, two records are built at indexes 0 and 1,
                    // each holding its three strings as Name records under modOrg, modName and
                    // modVersion.
                    MapValue importModule = new ImportModule(___init.$type$ImportModule);
                    MapUtils.handleMapStore(importModule, "modOrg", newName(org));
                    MapUtils.handleMapStore(importModule, "modName", newName(name));
                    MapUtils.handleMapStore(importModule, "modVersion", newName(version));
                    // Inserting at index keeps the list in file order, because index equals the
                    // current list size at every insertion.
                    Lists.add(imports, index, importModule);
                    index = index + 1L;
                    state = 2;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseImportModsFrame frame = new PackageParser_parseImportModsFrame();
        frame._1 = count;
        frame._3 = birReader;
        frame._5 = index;
        frame._6 = imports;
        frame._55 = org;
        frame._60 = name;
        frame._65 = version;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An int32 count, then per constant a name ref, int32 flags, type ref, int32 length and that
     * many bytes of value. The value is not kept (a constant load carries its own); the constant
     * joins the globals with kind CONSTANT.
     */
    public void parseConstants(Strand strand, ArrayValue globalVars, boolean globalVarsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count = 0L;
        ObjectValue birReader = null;
        long index = 0L;
        String name = null;
        long flags = 0L;
        Object type = null;
        long length = 0L;
        ArrayValue value = null;
        MapValue constant = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseConstantsFrame frame = (PackageParser_parseConstantsFrame) strand.frames[--strand.resumeIndex];
            globalVars = frame._1;
            globalVarsSet = frame._syn0;
            count = frame._2;
            birReader = frame._4;
            index = frame._6;
            name = frame._12;
            flags = frame._17;
            type = frame._22;
            length = frame._27;
            value = frame._36;
            constant = frame._37;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    birReader = (ObjectValue) this.get("reader");
                case 1:
                    state = 1;
                    // The count sets how many constants follow. A count of zero or less returns at
                    // the loop head without touching globalVars.
                    count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    index = 0L;
                case 2:
                    state = 2;
                    if (index >= count) {
                        return;
                    }
                case 3:
                    state = 3;
                    // Name, flags, type, length and bytes are read strictly in this order. Each
                    // completed value sits in the frame, so a yield partway through resumes at the
                    // pending read only.
                    name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    flags = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    type = birReader.call(strand, "readBType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 6:
                    state = 6;
                    // length tells readByteArray how many bytes to consume. Reading them moves the
                    // reader past the serialized value, even though the bytes stay in a local and
                    // never reach the declaration.
                    length = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 7:
                    state = 7;
                    // The trailing true marks the length argument as supplied, the convention
                    // every by-name call here follows for its arguments.
                    value = (ArrayValue) birReader.call(strand, "readByteArray", new Object[] {length, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    // Constants become GlobalVariableDcl records with kind CONSTANT. Ordinary
                    // globals from parseGlobalVars get no kind at all, which is what tells the two
                    // apart.
                    constant = new GlobalVariableDcl(___init.$type$GlobalVariableDcl);
                    MapUtils.handleMapStore(constant, "kind", "CONSTANT");
                    MapUtils.handleMapStore(constant, "name", newName(name));
                    MapUtils.handleMapStore(constant, "typeValue", type);
                    MapUtils.handleMapStore(constant, "flags", flags);
                    // Appended at the current size, so constants follow anything already in the
                    // shared list, in file order.
                    Lists.add(globalVars, globalVars.size(), constant);
                    // Keyed by the raw name string, not a Name record, so lookups into this map
                    // use the plain name.
                    MapUtils.handleMapStore((MapValue) this.get("globalVarMap"), name, constant);
                    index = index + 1L;
                    state = 2;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseConstantsFrame frame = new PackageParser_parseConstantsFrame();
        frame._1 = globalVars;
        frame._syn0 = globalVarsSet;
        frame._2 = count;
        frame._4 = birReader;
        frame._6 = index;
        frame._12 = name;
        frame._17 = flags;
        frame._22 = type;
        frame._27 = length;
        frame._36 = value;
        frame._37 = constant;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An int32 count, then the type definitions.
     */
    public ArrayValue parseTypeDefs(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count = 0L;
        ObjectValue birReader = null;
        long index = 0L;
        ArrayValue typeDefs = null;
        ObjectValue self = null;
        MapValue typeDef = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseTypeDefsFrame frame = (PackageParser_parseTypeDefsFrame) strand.frames[--strand.resumeIndex];
            count = frame._1;
            birReader = frame._3;
            index = frame._5;
            typeDefs = frame._6;
            self = frame._15;
            typeDef = frame._16;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    birReader = (ObjectValue) self.get("reader");
                    // Type definitions go into a nil-unioned list. Insertions below use index,
                    // which always equals the current size.
                    typeDefs = newList(___init.$type$TypeDef);
                case 1:
                    state = 1;
                    // A count of zero or less returns the empty list from the loop head without
                    // calling parseTypeDef.
                    count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    index = 0L;
                case 2:
                    state = 2;
                    if (index >= count) {
                        return typeDefs;
                    }
                case 3:
                    state = 3;
                    // Each definition is read by parseTypeDef through call. If it yields, both its
                    // frame and this one stay on the strand until the resume.
                    typeDef = (MapValue) self.call(strand, "parseTypeDef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // Each definition is stored at its file position. Its attachedFuncs entry
                    // stays unset until parseTypeDefBodies runs.
                    Lists.add(typeDefs, index, typeDef);
                    index = index + 1L;
                    state = 2;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseTypeDefsFrame frame = new PackageParser_parseTypeDefsFrame();
        frame._1 = count;
        frame._3 = birReader;
        frame._5 = index;
        frame._6 = typeDefs;
        frame._15 = self;
        frame._16 = typeDef;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A position, name ref, int32 flags and type ref.
     */
    public MapValue parseTypeDef(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue typeDef = null;
        ObjectValue birReader = null;
        MapValue pos = null;
        String name = null;
        long flags = 0L;
        Object type = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseTypeDefFrame frame = (PackageParser_parseTypeDefFrame) strand.frames[--strand.resumeIndex];
            typeDef = frame._1;
            birReader = frame._3;
            pos = frame._5;
            name = frame._10;
            flags = frame._15;
            type = frame._25;
            state = frame.state;
        }
        suspend:
        switch (state) {
            case 0:
                birReader = (ObjectValue) this.get("reader");
            case 1:
                state = 1;
                // The fields must be read in the order position, name, flags, type. Reading them
                // in any other order would misplace every following read from the same stream.
                pos = (MapValue) birReader.call(strand, "readPosition", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 2:
                state = 2;
                name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 3:
                state = 3;
                flags = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                if (strand.yield) {
                    break suspend;
                }
            case 4:
                state = 4;
                type = birReader.call(strand, "readBType", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
                // The record is built only once all four reads are done, so a yield leaves typeDef
                // null in the frame.
                typeDef = new TypeDef(___init.$type$TypeDef);
                MapUtils.handleMapStore(typeDef, "pos", pos);
                MapUtils.handleMapStore(typeDef, "name", newName(name));
                MapUtils.handleMapStore(typeDef, "flags", flags);
                MapUtils.handleMapStore(typeDef, "typeValue", type);
                return typeDef;
            default:
                break;
        }
        PackageParser_parseTypeDefFrame frame = new PackageParser_parseTypeDefFrame();
        frame._1 = typeDef;
        frame._3 = birReader;
        frame._5 = pos;
        frame._10 = name;
        frame._15 = flags;
        frame._25 = type;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An int32 count, then per global a name ref, int32 flags and type ref; each goes after the
     * constants in globalVars and into globalVarMap.
     */
    public void parseGlobalVars(Strand strand, ArrayValue globalVars, boolean globalVarsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count = 0L;
        ObjectValue birReader = null;
        long index = 0L;
        String name = null;
        long flags = 0L;
        Object type = null;
        MapValue global = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseGlobalVarsFrame frame = (PackageParser_parseGlobalVarsFrame) strand.frames[--strand.resumeIndex];
            globalVars = frame._1;
            globalVarsSet = frame._syn0;
            count = frame._2;
            birReader = frame._4;
            index = frame._6;
            name = frame._21;
            flags = frame._26;
            type = frame._31;
            global = frame._36;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    birReader = (ObjectValue) this.get("reader");
                case 1:
                    state = 1;
                    // A count of zero or less leaves globalVars and globalVarMap exactly as
                    // parseConstants left them.
                    count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    index = 0L;
                case 2:
                    state = 2;
                    if (index >= count) {
                        return;
                    }
                case 3:
                    state = 3;
                    // Name, flags and type are read in order, with the same layout as a constant
                    // minus the value bytes.
                    name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    flags = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    type = birReader.call(strand, "readBType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // No kind is stored on these records, unlike the CONSTANT kind parseConstants
                    // sets on constants.
                    global = new GlobalVariableDcl(___init.$type$GlobalVariableDcl);
                    MapUtils.handleMapStore(global, "name", newName(name));
                    MapUtils.handleMapStore(global, "typeValue", type);
                    MapUtils.handleMapStore(global, "flags", flags);
                    // Appending at the current size puts each global after all the constants
                    // already in the shared list.
                    Lists.add(globalVars, globalVars.size(), global);
                    // Keyed by the plain name string. A global whose name matches an earlier
                    // constant replaces that constant in the map, though both remain in
                    // globalVars.
                    MapUtils.handleMapStore((MapValue) this.get("globalVarMap"), name, global);
                    index = index + 1L;
                    state = 2;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseGlobalVarsFrame frame = new PackageParser_parseGlobalVarsFrame();
        frame._1 = globalVars;
        frame._syn0 = globalVarsSet;
        frame._2 = count;
        frame._4 = birReader;
        frame._6 = index;
        frame._21 = name;
        frame._26 = flags;
        frame._31 = type;
        frame._36 = global;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * For each type definition in order: an int32 count, then its attached functions.
     */
    public void parseTypeDefBodies(Strand strand, ArrayValue typeDefs, boolean typeDefsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long index = 0L;
        long count = 0L;
        MapValue typeDef = null;
        ObjectValue self = null;
        ArrayValue attachedFuncs = null;
        MapValue function = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseTypeDefBodiesFrame frame = (PackageParser_parseTypeDefBodiesFrame) strand.frames[--strand.resumeIndex];
            typeDefs = frame._1;
            typeDefsSet = frame._syn0;
            index = frame._2;
            count = frame._5;
            typeDef = frame._36;
            self = frame._66;
            attachedFuncs = frame._67;
            function = frame._69;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    // The index walks the type definitions already in the list. The binary holds
                    // one attached-function block per definition, in the same order.
                    index = 0L;
                case 1:
                    state = 1;
                    // An empty typeDefs list ends the pass without reading anything from the
                    // reader.
                    if (index >= typeDefs.size()) {
                        return;
                    }
                    // A fresh list is made for each definition, and its size serves as this
                    // definition's loop counter, so no separate function index is kept.
                    typeDef = (MapValue) typeDefs.getRefValue(index);
                    attachedFuncs = newList(___init.$type$Function);
                case 2:
                    state = 2;
                    // Each definition has its own count, read immediately before its functions.
                    // For example, two definitions with counts 1 and 0 read an int32, one
                    // function, then another int32, leaving one and zero attached functions
                    // respectively.
                    count = TypeChecker.anyToInt(((ObjectValue) self.get("reader")).call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    // Even a zero count stores an empty attachedFuncs list on the definition
                    // before moving to the next one.
                    if (attachedFuncs.size() >= count) {
                        MapUtils.handleMapStore(typeDef, "attachedFuncs", attachedFuncs);
                        index = index + 1L;
                        // Setting state to 1 and continuing returns to the per-definition loop
                        // head with the next index.
                        state = 1;
                        continue;
                    }
                case 4:
                    state = 4;
                    // Attached functions are full function records from parseFunction, which also
                    // receives typeDefs for its body parser.
                    function = (MapValue) self.call(strand, "parseFunction", new Object[] {typeDefs, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    Lists.add(attachedFuncs, attachedFuncs.size(), function);
                    state = 3;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseTypeDefBodiesFrame frame = new PackageParser_parseTypeDefBodiesFrame();
        frame._1 = typeDefs;
        frame._syn0 = typeDefsSet;
        frame._2 = index;
        frame._5 = count;
        frame._36 = typeDef;
        frame._66 = self;
        frame._67 = attachedFuncs;
        frame._69 = function;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An int32 count, then the functions.
     */
    public ArrayValue parseFunctions(Strand strand, ArrayValue typeDefs, boolean typeDefsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count = 0L;
        ObjectValue birReader = null;
        long index = 0L;
        ArrayValue functions = null;
        ObjectValue self = null;
        MapValue function = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseFunctionsFrame frame = (PackageParser_parseFunctionsFrame) strand.frames[--strand.resumeIndex];
            typeDefs = frame._1;
            typeDefsSet = frame._syn0;
            count = frame._2;
            birReader = frame._4;
            index = frame._6;
            functions = frame._7;
            self = frame._16;
            function = frame._18;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    birReader = (ObjectValue) self.get("reader");
                    // Module-level functions use a nil-unioned list, filled at index, which tracks
                    // the current size.
                    functions = newList(___init.$type$Function);
                case 1:
                    state = 1;
                    // A count of zero or less returns the empty list without constructing any body
                    // parser.
                    count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    index = 0L;
                case 2:
                    state = 2;
                    if (index >= count) {
                        return functions;
                    }
                case 3:
                    state = 3;
                    // The same typeDefs list is passed to each function, and from there to its
                    // FuncBodyParser's __init.
                    function = (MapValue) self.call(strand, "parseFunction", new Object[] {typeDefs, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    Lists.add(functions, index, function);
                    index = index + 1L;
                    state = 2;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseFunctionsFrame frame = new PackageParser_parseFunctionsFrame();
        frame._1 = typeDefs;
        frame._syn0 = typeDefsSet;
        frame._2 = count;
        frame._4 = birReader;
        frame._6 = index;
        frame._7 = functions;
        frame._16 = self;
        frame._18 = function;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A function: position, name ref, int32 flags, function type ref, annotation attachments, the
     * parameters (int32 count, then each as parseFunctionParam reads it), the local variables
     * (int32 count, then each as parseVariableDcl reads it; the parameters are among them), the
     * blocks of the parameter defaults (int32 count, then a block list each), the body's block
     * list, its error entries, and the worker channels (int32 count, then per channel a name ref and
     * the booleans onSameStrand and isSend).
     */
    public MapValue parseFunction(Strand strand, ArrayValue typeDefs, boolean typeDefsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue function = null;
        MapValue pos = null;
        ObjectValue birReader = null;
        ObjectValue self = null;
        ObjectValue bodyParser = null;
        String name = null;
        long flags = 0L;
        MapValue type = null;
        ArrayValue annotAttachments = null;
        long paramCount = 0L;
        ArrayValue params = null;
        long localCount = 0L;
        ArrayValue localVars = null;
        MapValue localVarMap = null;
        long defaultCount = 0L;
        ArrayValue paramDefaultBBs = null;
        ArrayValue basicBlocks = null;
        ArrayValue errorEntries = null;
        long channelCount = 0L;
        ArrayValue workerChannels = null;
        String channelName = null;
        boolean onSameStrand = false;
        boolean isSend = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseFunctionFrame frame = (PackageParser_parseFunctionFrame) strand.frames[--strand.resumeIndex];
            typeDefs = frame._1;
            typeDefsSet = frame._syn0;
            function = frame._2;
            pos = frame._3;
            birReader = frame._4;
            self = frame._5;
            bodyParser = frame._6;
            name = frame._10;
            flags = frame._28;
            type = frame._11;
            annotAttachments = frame._15;
            paramCount = frame._32;
            params = frame._36;
            localCount = frame._51;
            localVars = frame._38;
            localVarMap = frame._22;
            defaultCount = frame._66;
            paramDefaultBBs = frame._75;
            basicBlocks = frame._88;
            errorEntries = frame._100;
            channelCount = frame._70;
            workerChannels = frame._103;
            channelName = frame._99;
            onSameStrand = frame._41;
            isSend = frame._45;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    // All locals are restored from the frame on resume, so each numbered case can
                    // pick up mid-function without re-reading earlier parts.
                    self = this;
                    birReader = (ObjectValue) self.get("reader");
                case 1:
                    state = 1;
                    // The position comes first, then the name ref and flags, in the order the
                    // binary stores them.
                    pos = (MapValue) birReader.call(strand, "readPosition", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    flags = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    // The function type is read through parseInvokableType, which panics unless
                    // the type ref names a function type.
                    type = (MapValue) self.call(strand, "parseInvokableType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    // Annotation attachments come before the parameter list in the stream.
                    annotAttachments = (ArrayValue) self.call(strand, "parseAnnotAttachments", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 6:
                    state = 6;
                    // paramCount only bounds the loop below. The argsCount stored on the result is
                    // taken from the list size instead.
                    paramCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    params = newList(___init.$type$FunctionParam);
                case 7:
                    state = 7;
                    // The list size serves as the counter, and continue re-enters state 7, so each
                    // parameter is one trip through the loop. A zero or negative count reads no
                    // parameters.
                    if (params.size() < paramCount) {
                        MapValue param = (MapValue) self.call(strand, "parseFunctionParam", new Object[0]);
                        if (strand.yield) {
                            break suspend;
                        }
                        Lists.add(params, params.size(), param);
                        continue;
                    }
                case 8:
                    state = 8;
                    // Locals are read as a separate list after the parameters, with their own
                    // count.
                    localCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    localVars = newList(___init.$type$VariableDcl);
                    // localVarMap gives name lookup over the same records held in localVars. A
                    // repeated name leaves both records in the list but only the later one in the
                    // map.
                    localVarMap = new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(___init.$type$VariableDcl));
                case 9:
                    state = 9;
                    if (localVars.size() < localCount) {
                        MapValue local = (MapValue) self.call(strand, "parseVariableDcl", new Object[0]);
                        if (strand.yield) {
                            break suspend;
                        }
                        Lists.add(localVars, localVars.size(), local);
                        // The map key is the text inside the record's Name, which newName stored
                        // under value.
                        MapUtils.handleMapStore(localVarMap, (String) ((MapValue) local.getOrThrow("name")).getOrThrow("value"), local);
                        continue;
                    }
                    // The body parser is created only after all locals are read, because its
                    // __init needs the finished localVarMap. Creation sits outside the numbered
                    // cases, so a resume at state 10 or later reuses the instance saved in the
                    // frame.
                    bodyParser = new FuncBodyParser((org.ballerinalang.jvm.types.BObjectType) ___init.$type$FuncBodyParser);
                case 10:
                    state = 10;
                    // The parser's __init receives the reader, this function's local map, the
                    // module's globalVarMap and typeDefs, each followed by true to mark it as
                    // supplied.
                    bodyParser.call(strand, "__init", new Object[] {birReader, true, localVarMap, true,
                            self.get("globalVarMap"), true, typeDefs, true});
                    if (strand.yield) {
                        break suspend;
                    }
                case 11:
                    state = 11;
                    // The number of parameter defaults is read after the body parser exists,
                    // because each default's blocks are parsed through that parser.
                    defaultCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    // Each element of this array is itself a basic-block list, holding one
                    // parameter default's blocks.
                    paramDefaultBBs = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
                            newList(___init.$type$BasicBlock).getType(), (int) 4294967295L), -1L);
                case 12:
                    state = 12;
                    if (paramDefaultBBs.size() < defaultCount) {
                        // Each default gets its own block list from getBasicBlocks. All defaults
                        // share the body parser, and with it the same local and global maps as the
                        // body.
                        ArrayValue defaultBBs = (ArrayValue) self.call(strand, "getBasicBlocks", new Object[] {bodyParser, true});
                        if (strand.yield) {
                            break suspend;
                        }
                        Lists.add(paramDefaultBBs, paramDefaultBBs.size(), defaultBBs);
                        continue;
                    }
                case 13:
                    state = 13;
                    // The body's own block list follows all the default block lists in the stream.
                    basicBlocks = (ArrayValue) self.call(strand, "getBasicBlocks", new Object[] {bodyParser, true});
                    if (strand.yield) {
                        break suspend;
                    }
                case 14:
                    state = 14;
                    // Error entries come right after the body blocks and are read through the same
                    // body parser.
                    errorEntries = (ArrayValue) self.call(strand, "getErrorEntries", new Object[] {bodyParser, true});
                    if (strand.yield) {
                        break suspend;
                    }
                case 15:
                    state = 15;
                    // The channel count is the last header in a function. The channel records
                    // follow, and then the next function or section begins.
                    channelCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    workerChannels = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(___init.$type$ChannelDetail,
                            (int) 4294967295L), -1L);
                case 16:
                    state = 16;
                    // This is the loop head for channels. Once the list size reaches channelCount,
                    // the Function record is built and returned; until then, each trip reads one
                    // channel's name and two booleans.
                    if (workerChannels.size() >= channelCount) {
                        function = new Function(___init.$type$Function);
                        MapUtils.handleMapStore(function, "pos", pos);
                        MapUtils.handleMapStore(function, "name", newName(name));
                        MapUtils.handleMapStore(function, "flags", flags);
                        MapUtils.handleMapStore(function, "typeValue", type);
                        // argsCount equals the number of parameter records read. For example, a
                        // paramCount of 2 gives an argsCount of 2, even when localVars, which
                        // includes the parameters, holds more entries.
                        MapUtils.handleMapStore(function, "argsCount", params.size());
                        MapUtils.handleMapStore(function, "params", params);
                        MapUtils.handleMapStore(function, "localVars", localVars);
                        MapUtils.handleMapStore(function, "basicBlocks", basicBlocks);
                        MapUtils.handleMapStore(function, "paramDefaultBBs", paramDefaultBBs);
                        MapUtils.handleMapStore(function, "errorEntries", errorEntries);
                        MapUtils.handleMapStore(function, "annotAttachments", annotAttachments);
                        MapUtils.handleMapStore(function, "workerChannels", workerChannels);
                        return function;
                    }
                    // If this read yields, state is still 16. On resume the size check runs again,
                    // and then the name is read again.
                    channelName = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 17:
                    state = 17;
                    onSameStrand = (Boolean) birReader.call(strand, "readBoolean", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 18:
                    state = 18;
                    isSend = (Boolean) birReader.call(strand, "readBoolean", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    MapValue channel = new ChannelDetail(___init.$type$ChannelDetail);
                    // The channel name is stored as a plain string, unlike the Name records used
                    // for the function's own name.
                    MapUtils.handleMapStore(channel, "name", channelName);
                    MapUtils.handleMapStore(channel, "onSameStrand", onSameStrand);
                    MapUtils.handleMapStore(channel, "isSend", isSend);
                    Lists.add(workerChannels, workerChannels.size(), channel);
                    // Returning to state 16 re-checks the size, so the function record is built as
                    // soon as the last channel has been appended.
                    state = 16;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseFunctionFrame frame = new PackageParser_parseFunctionFrame();
        frame._1 = typeDefs;
        frame._syn0 = typeDefsSet;
        frame._2 = function;
        frame._3 = pos;
        frame._4 = birReader;
        frame._5 = self;
        frame._6 = bodyParser;
        frame._10 = name;
        frame._28 = flags;
        frame._11 = type;
        frame._15 = annotAttachments;
        frame._32 = paramCount;
        frame._36 = params;
        frame._51 = localCount;
        frame._38 = localVars;
        frame._22 = localVarMap;
        frame._66 = defaultCount;
        frame._75 = paramDefaultBBs;
        frame._88 = basicBlocks;
        frame._100 = errorEntries;
        frame._70 = channelCount;
        frame._103 = workerChannels;
        frame._99 = channelName;
        frame._41 = onSameStrand;
        frame._45 = isSend;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A parameter: int8 variable kind, name ref, type ref and the boolean hasDefaultExpr.
     */
    public MapValue parseFunctionParam(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object kind = null;
        ObjectValue birReader = null;
        String name = null;
        Object type = null;
        boolean hasDefaultExpr = false;
        MapValue param = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseFunctionParamFrame frame = (PackageParser_parseFunctionParamFrame) strand.frames[--strand.resumeIndex];
            kind = frame._1;
            birReader = frame._3;
            name = frame._11;
            type = frame._24;
            hasDefaultExpr = frame._20;
            param = frame._21;
            state = frame.state;
        }
        suspend:
        switch (state) {
            case 0:
                birReader = (ObjectValue) this.get("reader");
            case 1:
                state = 1;
                // The kind tag is kept as the raw reader result and converted to a kind name only
                // when the record is built. An unknown tag therefore panics after all four fields
                // have been read.
                kind = birReader.call(strand, "readInt8", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 2:
                state = 2;
                name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 3:
                state = 3;
                type = birReader.call(strand, "readBType", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 4:
                state = 4;
                // hasDefaultExpr is the last field of a parameter. Which parameters get a default
                // block list is not recorded here; parseFunction only reads the count of defaults.
                hasDefaultExpr = (Boolean) birReader.call(strand, "readBoolean", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
                param = new FunctionParam(___init.$type$FunctionParam);
                // Every parameter record gets the fixed scope FUNCTION_SCOPE.
                MapUtils.handleMapStore(param, "kind", varKind(TypeChecker.anyToInt(kind)));
                MapUtils.handleMapStore(param, "varScope", "FUNCTION_SCOPE");
                MapUtils.handleMapStore(param, "name", newName(name));
                MapUtils.handleMapStore(param, "typeValue", type);
                MapUtils.handleMapStore(param, "hasDefaultExpr", hasDefaultExpr);
                return param;
            default:
                break;
        }
        PackageParser_parseFunctionParamFrame frame = new PackageParser_parseFunctionParamFrame();
        frame._1 = kind;
        frame._3 = birReader;
        frame._11 = name;
        frame._24 = type;
        frame._20 = hasDefaultExpr;
        frame._21 = param;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A type ref that must name a function type; another type panics "Invalid function type".
     */
    public MapValue parseInvokableType(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue birReader = null;
        Object type = null;
        boolean isInvokable = false;
        String message = null;
        MapValue detail = null;
        Object frozenDetail = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseInvokableTypeFrame frame = (PackageParser_parseInvokableTypeFrame) strand.frames[--strand.resumeIndex];
            birReader = frame._3;
            type = frame._5;
            isInvokable = frame._6;
            message = frame._12;
            detail = frame._14;
            frozenDetail = frame._15;
            state = frame.state;
        }
        suspend:
        switch (state) {
            case 0:
                birReader = (ObjectValue) this.get("reader");
            case 1:
                state = 1;
                type = birReader.call(strand, "readBType", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
                // On a function type, the value read is returned as is, cast to MapValue for the
                // caller's typeValue field.
                isInvokable = TypeEmitter.isType(type, ___init.$type$BInvokableType);
                if (isInvokable) {
                    return (MapValue) type;
                }
                // The panic carries an empty detail map whose value type is a union of anydata and
                // error.
                message = "Invalid function type";
                org.ballerinalang.jvm.types.BType[] members = {BTypes.typeAnydata, BTypes.typeError};
                detail = new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(
                        new org.ballerinalang.jvm.types.BUnionType(members)));
            case 2:
                state = 2;
                // A set blockedOnExtern flag means this is a resume after freeze suspended. The
                // flag is cleared and the frozen detail is taken from strand.returnValue instead
                // of freezing again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    frozenDetail = strand.returnValue;
                } else {
                    frozenDetail = built_in_methods.freeze(strand, detail, true);
                }
                // If freeze itself yields, state 2 is saved, and the next call takes the branch
                // above.
                if (strand.yield) {
                    break suspend;
                }
                // The panic is raised only after the detail map is frozen, so the error carries a
                // frozen detail value.
                throw new ErrorValue(BTypes.typeError, message, frozenDetail);
            default:
                break;
        }
        PackageParser_parseInvokableTypeFrame frame = new PackageParser_parseInvokableTypeFrame();
        frame._3 = birReader;
        frame._5 = type;
        frame._6 = isInvokable;
        frame._12 = message;
        frame._14 = detail;
        frame._15 = frozenDetail;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A local variable: int8 variable kind, name ref and type ref.
     */
    public MapValue parseVariableDcl(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object kind = null;
        ObjectValue birReader = null;
        String name = null;
        Object type = null;
        MapValue variable = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseVariableDclFrame frame = (PackageParser_parseVariableDclFrame) strand.frames[--strand.resumeIndex];
            kind = frame._1;
            birReader = frame._3;
            name = frame._11;
            type = frame._25;
            variable = frame._16;
            state = frame.state;
        }
        suspend:
        switch (state) {
            case 0:
                birReader = (ObjectValue) this.get("reader");
            case 1:
                state = 1;
                // A local's layout is the parameter layout without the trailing hasDefaultExpr
                // boolean.
                kind = birReader.call(strand, "readInt8", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 2:
                state = 2;
                name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
            case 3:
                state = 3;
                type = birReader.call(strand, "readBType", new Object[0]);
                if (strand.yield) {
                    break suspend;
                }
                // Local records carry only kind, name and type, with no varScope or
                // hasDefaultExpr. As with parameters, an unknown kind tag panics here, after the
                // type has been read.
                variable = new VariableDcl(___init.$type$VariableDcl);
                MapUtils.handleMapStore(variable, "kind", varKind(TypeChecker.anyToInt(kind)));
                MapUtils.handleMapStore(variable, "name", newName(name));
                MapUtils.handleMapStore(variable, "typeValue", type);
                return variable;
            default:
                break;
        }
        PackageParser_parseVariableDclFrame frame = new PackageParser_parseVariableDclFrame();
        frame._1 = kind;
        frame._3 = birReader;
        frame._11 = name;
        frame._25 = type;
        frame._16 = variable;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An int32 count, then the annotation attachments.
     */
    public ArrayValue parseAnnotAttachments(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue attachments = null;
        long count = 0L;
        ObjectValue self = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseAnnotAttachmentsFrame frame = (PackageParser_parseAnnotAttachmentsFrame) strand.frames[--strand.resumeIndex];
            attachments = frame._1;
            count = frame._3;
            self = frame._5;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    // The list is created before the count read, so a yield on that read keeps the
                    // same empty list in the frame.
                    attachments = newList(___init.$type$AnnotationAttachment);
                case 1:
                    state = 1;
                    count = TypeChecker.anyToInt(((ObjectValue) self.get("reader")).call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // The list size is the counter, and each attachment is one loop trip. A count
                    // of zero or less returns the empty list at once.
                    if (attachments.size() >= count) {
                        return attachments;
                    }
                    // If parseAnnotAttachment yields, state stays 2, and the resume re-checks the
                    // size before calling it again.
                    MapValue attachment = (MapValue) self.call(strand, "parseAnnotAttachment", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    Lists.add(attachments, attachments.size(), attachment);
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseAnnotAttachmentsFrame frame = new PackageParser_parseAnnotAttachmentsFrame();
        frame._1 = attachments;
        frame._3 = count;
        frame._5 = self;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An annotation attachment: module id ref, position, the annotation's name ref, an int32 count
     * and that many annotation values.
     */
    public MapValue parseAnnotAttachment(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue attachment = null;
        ObjectValue self = null;
        ObjectValue birReader = null;
        MapValue moduleId = null;
        MapValue pos = null;
        String tag = null;
        ArrayValue values = null;
        long count = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseAnnotAttachmentFrame frame = (PackageParser_parseAnnotAttachmentFrame) strand.frames[--strand.resumeIndex];
            attachment = frame._1;
            self = frame._2;
            birReader = frame._3;
            moduleId = frame._5;
            pos = frame._10;
            tag = frame._15;
            values = frame._16;
            count = frame._18;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    birReader = (ObjectValue) self.get("reader");
                case 1:
                    state = 1;
                    // Each attachment names the module of its annotation first, then its position
                    // and tag.
                    moduleId = (MapValue) birReader.call(strand, "readModuleIDRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    pos = (MapValue) birReader.call(strand, "readPosition", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    tag = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    values = newList(___init.$type$AnnotationValue);
                case 5:
                    state = 5;
                    // The attachment record is built only after all its values are read. A yield
                    // while reading values leaves attachment null in the frame.
                    if (values.size() >= count) {
                        attachment = new AnnotationAttachment(___init.$type$AnnotationAttachment);
                        MapUtils.handleMapStore(attachment, "moduleId", moduleId);
                        MapUtils.handleMapStore(attachment, "pos", pos);
                        // The tag string is wrapped as a Name under annotTagRef, like every other
                        // name this parser stores.
                        MapUtils.handleMapStore(attachment, "annotTagRef", newName(tag));
                        MapUtils.handleMapStore(attachment, "annotValues", values);
                        return attachment;
                    }
                    MapValue value = (MapValue) self.call(strand, "parseAnnotAttachValue", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    Lists.add(values, values.size(), value);
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseAnnotAttachmentFrame frame = new PackageParser_parseAnnotAttachmentFrame();
        frame._1 = attachment;
        frame._2 = self;
        frame._3 = birReader;
        frame._5 = moduleId;
        frame._10 = pos;
        frame._15 = tag;
        frame._16 = values;
        frame._18 = count;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An annotation value: an int32 count of keys, then per key its name ref, an int32 count and
     * that many literals (a type ref, then the value as that type says: an int, float or byte ref,
     * a string ref for a string or decimal, a boolean, nothing for ()).
     */
    public MapValue parseAnnotAttachValue(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotValue = null;
        MapValue entryMap = null;
        long keyCount = 0L;
        ObjectValue birReader = null;
        long keyIndex = 0L;
        String key = null;
        long entryCount = 0L;
        ArrayValue entries = null;
        Object literalType = null;
        Object value = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_parseAnnotAttachValueFrame frame = (PackageParser_parseAnnotAttachValueFrame) strand.frames[--strand.resumeIndex];
            annotValue = frame._1;
            entryMap = frame._2;
            keyCount = frame._3;
            birReader = frame._5;
            keyIndex = frame._7;
            key = frame._44;
            entryCount = frame._9;
            entries = frame._8;
            literalType = frame._14;
            value = frame._15;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    birReader = (ObjectValue) this.get("reader");
                    annotValue = new AnnotationValue(___init.$type$AnnotationValue);
                    // Entries go into the map that the new AnnotationValue already holds, so the
                    // record is filled in place and returned as soon as all keys are read.
                    entryMap = (MapValue) annotValue.getOrThrow("valueEntryMap");
                case 1:
                    state = 1;
                    keyCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    keyIndex = 0L;
                case 2:
                    state = 2;
                    // Each key is one trip through this head. A key count of zero or less returns
                    // the record with its entry map untouched.
                    if (keyIndex >= keyCount) {
                        return annotValue;
                    }
                    // If this read yields, state stays 2, and the resume re-checks keyIndex before
                    // reading the key again.
                    key = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    entryCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    entries = newList(___init.$type$AnnotationValueEntry);
                case 4:
                    state = 4;
                    // Once the entry list is complete, it is stored under its key. A key that
                    // appears twice replaces its earlier list in the map.
                    if (entries.size() >= entryCount) {
                        MapUtils.handleMapStore(entryMap, key, entries);
                        keyIndex = keyIndex + 1L;
                        state = 2;
                        continue;
                    }
                    // The literal's type ref decides how many bytes, and which read, follow for
                    // its value.
                    literalType = birReader.call(strand, "readBType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    // literalType is compared with these fixed strings, so only a type value equal
                    // to one of them selects a typed read. A () literal reads nothing and stores a
                    // null value.
                    if ("()".equals(literalType)) {
                        value = null;
                    } else if ("boolean".equals(literalType)) {
                        value = birReader.call(strand, "readBoolean", new Object[0]);
                    } else if ("int".equals(literalType)) {
                        value = birReader.call(strand, "readIntCpRef", new Object[0]);
                    } else if ("float".equals(literalType)) {
                        value = birReader.call(strand, "readFloatCpRef", new Object[0]);
                    } else if ("byte".equals(literalType)) {
                        value = birReader.call(strand, "readByteCpRef", new Object[0]);
                    } else {
                        // Any type not matched above, including string and decimal, is read as a
                        // string ref.
                        value = birReader.call(strand, "readStringCpRef", new Object[0]);
                    }
                    if (strand.yield) {
                        break suspend;
                    }
                    // For example, a decimal literal reads a string ref and then wraps it in a
                    // Decimal record under value, while a string literal keeps the raw string.
                    if ("decimal".equals(literalType)) {
                        MapValue decimal = new Decimal(___init.$type$Decimal);
                        MapUtils.handleMapStore(decimal, "value", value);
                        value = decimal;
                    }
                    MapValue entry = new AnnotationValueEntry(___init.$type$AnnotationValueEntry);
                    MapUtils.handleMapStore(entry, "literalType", literalType);
                    MapUtils.handleMapStore(entry, "value", value);
                    // The entry keeps its literalType alongside the value, so consumers can tell a
                    // decimal wrapper from a plain string.
                    Lists.add(entries, entries.size(), entry);
                    state = 4;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_parseAnnotAttachValueFrame frame = new PackageParser_parseAnnotAttachValueFrame();
        frame._1 = annotValue;
        frame._2 = entryMap;
        frame._3 = keyCount;
        frame._5 = birReader;
        frame._7 = keyIndex;
        frame._44 = key;
        frame._9 = entryCount;
        frame._8 = entries;
        frame._14 = literalType;
        frame._15 = value;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An int32 count, then that many blocks as FuncBodyParser.parseBB reads them, each giving one
     * block, or two with an interim block.
     */
    public ArrayValue getBasicBlocks(Strand strand, ObjectValue bodyParser, boolean bodyParserSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue blocks = null;
        long count = 0L;
        long index = 0L;
        ArrayValue parsed = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_getBasicBlocksFrame frame = (PackageParser_getBasicBlocksFrame) strand.frames[--strand.resumeIndex];
            bodyParser = frame._1;
            bodyParserSet = frame._syn0;
            blocks = frame._2;
            count = frame._4;
            index = frame._5;
            parsed = frame._17;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    // Blocks from every parseBB call are flattened into this one list, so its size
                    // can exceed the count read below.
                    blocks = newList(___init.$type$BasicBlock);
                case 1:
                    state = 1;
                    count = TypeChecker.anyToInt(((ObjectValue) this.get("reader")).call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    index = 0L;
                case 2:
                    state = 2;
                    // A separate index counts parseBB calls, because the list size no longer
                    // matches the number of blocks read once parseBB returns more than one block.
                    if (index >= count) {
                        return blocks;
                    }
                    // addInterimBB is read from the field on every call, so all block lists in a
                    // parse use the value __init stored.
                    parsed = (ArrayValue) bodyParser.call(strand, "parseBB", new Object[] {this.get("addInterimBB"), true});
                    if (strand.yield) {
                        break suspend;
                    }
                    // Example: with a count of 2, if the first call returns one block and the
                    // second returns two, the result holds three blocks in the order returned.
                    for (long i = 0L; i < parsed.size(); i++) {
                        Lists.add(blocks, blocks.size(), parsed.getRefValue(i));
                    }
                    index = index + 1L;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_getBasicBlocksFrame frame = new PackageParser_getBasicBlocksFrame();
        frame._1 = bodyParser;
        frame._syn0 = bodyParserSet;
        frame._2 = blocks;
        frame._4 = count;
        frame._5 = index;
        frame._17 = parsed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An int32 count, then the error entries as FuncBodyParser.parseEE reads them.
     */
    public ArrayValue getErrorEntries(Strand strand, ObjectValue bodyParser, boolean bodyParserSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue entries = null;
        long count = 0L;
        MapValue entry = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_getErrorEntriesFrame frame = (PackageParser_getErrorEntriesFrame) strand.frames[--strand.resumeIndex];
            bodyParser = frame._1;
            bodyParserSet = frame._syn0;
            entries = frame._2;
            count = frame._4;
            entry = frame._19;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    // Created before the count read, and kept in the frame across yields.
                    entries = newList(___init.$type$ErrorEntry);
                case 1:
                    state = 1;
                    count = TypeChecker.anyToInt(((ObjectValue) this.get("reader")).call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // The list size can serve as the counter here, because each parseEE call
                    // yields exactly one entry.
                    if (entries.size() >= count) {
                        return entries;
                    }
                    // If parseEE yields, state stays 2, and the resume re-checks the size before
                    // calling it again.
                    entry = (MapValue) bodyParser.call(strand, "parseEE", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    Lists.add(entries, entries.size(), entry);
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_getErrorEntriesFrame frame = new PackageParser_getErrorEntriesFrame();
        frame._1 = bodyParser;
        frame._syn0 = bodyParserSet;
        frame._2 = entries;
        frame._4 = count;
        frame._19 = entry;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An int32 count, then the annotation declarations, read past.
     */
    public void skipAnnotations(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count = 0L;
        long index = 0L;
        ObjectValue self = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_skipAnnotationsFrame frame = (PackageParser_skipAnnotationsFrame) strand.frames[--strand.resumeIndex];
            count = frame._1;
            index = frame._5;
            self = frame._11;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                case 1:
                    state = 1;
                    // A count of zero or less returns at once with no annotation read.
                    count = TypeChecker.anyToInt(((ObjectValue) self.get("reader")).call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    index = 0L;
                case 2:
                    state = 2;
                    if (index >= count) {
                        return;
                    }
                    // Each skipAnnotation call consumes one whole declaration. Only the index,
                    // kept in the frame, records progress.
                    self.call(strand, "skipAnnotation", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    index = index + 1L;
                    continue;
                default:
                    break suspend;
            }
        }
        PackageParser_skipAnnotationsFrame frame = new PackageParser_skipAnnotationsFrame();
        frame._1 = count;
        frame._5 = index;
        frame._11 = self;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An annotation declaration: name ref, int32 flags, an int32 count and that many int32 attach
     * points, and a type ref.
     */
    public void skipAnnotation(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object name = null;
        ObjectValue birReader = null;
        long flags = 0L;
        long pointCount = 0L;
        long pointIndex = 0L;
        Object type = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            PackageParser_skipAnnotationFrame frame = (PackageParser_skipAnnotationFrame) strand.frames[--strand.resumeIndex];
            name = frame._1;
            birReader = frame._3;
            flags = frame._5;
            pointCount = frame._10;
            pointIndex = frame._11;
            type = frame._37;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    birReader = (ObjectValue) this.get("reader");
                case 1:
                    state = 1;
                    // Each value read here is kept in a local only so the frame can carry it
                    // across a yield. None of them leaves this method.
                    name = birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    flags = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    // The attach-point count determines how many int32 values must be consumed
                    // before the type ref.
                    pointCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    pointIndex = 0L;
                case 4:
                    state = 4;
                    // Each attach point is read and discarded. A yield keeps state 4 and
                    // pointIndex, so the resume re-reads the pending point only.
                    if (pointIndex < pointCount) {
                        birReader.call(strand, "readInt32", new Object[0]);
                        if (strand.yield) {
                            break suspend;
                        }
                        pointIndex = pointIndex + 1L;
                        continue;
                    }
                case 5:
                    state = 5;
                    // The type ref is the last field of a declaration. After it, the reader sits
                    // at the start of the next declaration.
                    type = birReader.call(strand, "readBType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    return;
                default:
                    break suspend;
            }
        }
        PackageParser_skipAnnotationFrame frame = new PackageParser_skipAnnotationFrame();
        frame._1 = name;
        frame._3 = birReader;
        frame._5 = flags;
        frame._10 = pointCount;
        frame._11 = pointIndex;
        frame._37 = type;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Dispatches the by-name calls that this class and others make on the parser. Boolean flag
     * arguments are unboxed from args, methods with no result return null, and an unknown name
     * throws BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand, (ObjectValue) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
                return null;
            case "parsePackage":
                return this.parsePackage(strand);
            case "parseImportMods":
                return this.parseImportMods(strand);
            case "parseConstants":
                this.parseConstants(strand, (ArrayValue) args[0], (Boolean) args[1]);
                return null;
            case "parseTypeDefs":
                return this.parseTypeDefs(strand);
            case "parseTypeDef":
                return this.parseTypeDef(strand);
            case "parseGlobalVars":
                this.parseGlobalVars(strand, (ArrayValue) args[0], (Boolean) args[1]);
                return null;
            case "parseTypeDefBodies":
                this.parseTypeDefBodies(strand, (ArrayValue) args[0], (Boolean) args[1]);
                return null;
            case "parseFunctions":
                return this.parseFunctions(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "parseFunction":
                return this.parseFunction(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "parseFunctionParam":
                return this.parseFunctionParam(strand);
            case "parseInvokableType":
                return this.parseInvokableType(strand);
            case "parseVariableDcl":
                return this.parseVariableDcl(strand);
            case "parseAnnotAttachments":
                return this.parseAnnotAttachments(strand);
            case "parseAnnotAttachment":
                return this.parseAnnotAttachment(strand);
            case "parseAnnotAttachValue":
                return this.parseAnnotAttachValue(strand);
            case "getBasicBlocks":
                return this.getBasicBlocks(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "getErrorEntries":
                return this.getErrorEntries(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "skipAnnotations":
                this.skipAnnotations(strand);
                return null;
            case "skipAnnotation":
                this.skipAnnotation(strand);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Exposes the three fields by name, which is how every method here reads reader, addInterimBB
     * and globalVarMap. Any other name throws.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "reader":
                return reader;
            case "addInterimBB":
                return addInterimBB;
            case "globalVarMap":
                return globalVarMap;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Stores a field by name after checkFieldUpdate runs. A value of the wrong class fails its
     * cast, and a null addInterimBB fails when unboxed.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "reader":
                reader = (ObjectValue) value;
                return;
            case "addInterimBB":
                addInterimBB = (Boolean) value;
                return;
            case "globalVarMap":
                globalVarMap = (MapValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
