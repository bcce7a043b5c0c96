package ballerina.bir;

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
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.stdlib.io.nativeimpl.CreateReadableChannel;

/**
 * Turns the bytes of one type entry of the constant pool into a type value and stores it in the
 * pool's types at the entry's position. A type names the types it is made of by their pool
 * positions: one not parsed yet is parsed first, and one still being parsed (a type that refers
 * back to itself) is taken as Self.
 */
public class TypeParser extends AbstractObjectValue implements ObjectValue {

    MapValue cp;
    ArrayValue unparsedTypes;
    long typeIndex;
    ObjectValue reader;

    /**
     * The simple types by tag; tags 8 and up that are not here have a body (see parseType).
     */
    private static final String[] SIMPLE_TYPES = {null, "int", "boolean", "any", "()", "byte", "float",
            "string", null, null, null, null, null, null, null, null, "anydata", "none", null, "json", null,
            "typedesc", "xml", null, null, null, null, "decimal"};

    public TypeParser(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    /**
     * Takes the entry's bytes out of unparsedTypes and marks the entry as being parsed with a Self
     * in the pool's types.
     */
    public void __init(Strand strand, MapValue cp, boolean cpSet, ArrayValue unparsedTypes, boolean unparsedTypesSet,
                       long typeIndex, boolean typeIndexSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue typeBytes = (ArrayValue) unparsedTypes.getRefValue(typeIndex);
        Object channel;
        if (strand.blockedOnExtern) {
            strand.blockedOnExtern = false;
            channel = strand.returnValue;
        } else {
            channel = CreateReadableChannel.createReadableChannel(strand, typeBytes);
        }
        if (strand.yield) {
            return;
        }
        if (channel instanceof ErrorValue) {
            throw (ErrorValue) channel;
        }
        ObjectValue channelReader = new ChannelReader((org.ballerinalang.jvm.types.BObjectType) ___init.$type$ChannelReader);
        channelReader.call(strand, "__init", new Object[] {channel, true});
        if (strand.yield) {
            return;
        }
        this.set("cp", cp);
        this.set("unparsedTypes", unparsedTypes);
        this.set("typeIndex", typeIndex);
        this.set("reader", channelReader);
        Lists.add(unparsedTypes, typeIndex, null);
        Lists.add((ArrayValue) cp.getOrThrow("types"), typeIndex, new Self(___init.$type$Self));
    }

    public void parseTypeAndAddToCp(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object type = this.call(strand, "parseType", new Object[0]);
        if (strand.yield) {
            return;
        }
        Lists.add((ArrayValue) cp.getOrThrow("types"), typeIndex, type);
    }

    /**
     * An int8 tag, then the tag's body:
     * 8 union, 9 tuple: int32 count and that many type refs;
     * 10 function: int32 count, the parameter type refs, the return type ref;
     * 11 array: element type ref, int32 size (-1 when open);
     * 12 record: module id ref, name ref, int8 sealed, rest field type ref, int32 count, and per
     * field a name ref, int32 flags and type ref;
     * 13 object, 23 service: module id ref, name ref, int8 abstract, the fields as for a record,
     * int32 count, and per attached function a name ref, int32 flags and function type ref;
     * 14 map, 25 table, 26 stream: constraint type ref; 18 future: return type ref;
     * 15 error: module id ref, name ref, reason type ref, detail type ref;
     * 20 self: no body;
     * 24 finite: name ref, int32 flags, int32 count, and per value a type ref and the value as that
     * type says (as a constant load).
     * The other tags are the simple types of SIMPLE_TYPES.
     */
    public Object parseType(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long tag = TypeChecker.anyToInt(reader.call(strand, "readInt8", new Object[0]));
        if (strand.yield) {
            return null;
        }
        if (tag > 0 && tag < SIMPLE_TYPES.length && SIMPLE_TYPES[(int) tag] != null) {
            return SIMPLE_TYPES[(int) tag];
        }
        MapValue type;
        switch ((int) tag) {
            case 8:
                type = new BUnionType(___init.$type$BUnionType);
                return storeTypeRefs(strand, type, "members") ? null : type;
            case 9:
                type = new BTupleType(___init.$type$BTupleType);
                return storeTypeRefs(strand, type, "tupleTypes") ? null : type;
            case 10:
                type = new BInvokableType(___init.$type$BInvokableType);
                return storeTypeRefs(strand, type, "paramTypes") || storeTypeRef(strand, type, "retType") ? null : type;
            case 11:
                type = new BArrayType(___init.$type$BArrayType);
                if (storeTypeRef(strand, type, "eType")) {
                    return null;
                }
                long size = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
                if (strand.yield) {
                    return null;
                }
                MapUtils.handleMapStore(type, "size", size);
                return type;
            case 12:
                type = new BRecordType(___init.$type$BRecordType);
                if (storeNamePart(strand, type)) {
                    return null;
                }
                boolean sealed = (Boolean) reader.call(strand, "readBoolean", new Object[0]);
                if (strand.yield || storeTypeRef(strand, type, "restFieldType")) {
                    return null;
                }
                MapUtils.handleMapStore(type, "sealed", sealed);
                return storeMembers(strand, type, "fields", ___init.$type$BRecordField, "typeValue") ? null : type;
            case 13:
            case 23:
                type = new BObjectType(___init.$type$BObjectType);
                if (storeNamePart(strand, type)) {
                    return null;
                }
                boolean isAbstract = (Boolean) reader.call(strand, "readBoolean", new Object[0]);
                if (strand.yield) {
                    return null;
                }
                MapUtils.handleMapStore(type, "isAbstract", isAbstract);
                if (storeMembers(strand, type, "fields", ___init.$type$BObjectField, "typeValue")
                        || storeMembers(strand, type, "attachedFunctions", ___init.$type$BAttachedFunction, "funcType")) {
                    return null;
                }
                if (tag == 13L) {
                    return type;
                }
                MapValue service = new BServiceType(___init.$type$BServiceType);
                MapUtils.handleMapStore(service, "oType", type);
                return service;
            case 14:
                type = new BMapType(___init.$type$BMapType);
                return storeTypeRef(strand, type, "constraint") ? null : type;
            case 25:
                type = new BTableType(___init.$type$BTableType);
                return storeTypeRef(strand, type, "tConstraint") ? null : type;
            case 26:
                type = new BStreamType(___init.$type$BStreamType);
                return storeTypeRef(strand, type, "sConstraint") ? null : type;
            case 18:
                type = new BFutureType(___init.$type$BFutureType);
                return storeTypeRef(strand, type, "returnType") ? null : type;
            case 15:
                type = new BErrorType(___init.$type$BErrorType);
                return storeNamePart(strand, type) || storeTypeRef(strand, type, "reasonType")
                        || storeTypeRef(strand, type, "detailType") ? null : type;
            case 20:
                return new Self(___init.$type$Self);
            case 24:
                return parseFiniteType(strand);
            default:
                throw BallerinaErrors.createError("type tag " + tag + " not supported.", (Object) null);
        }
    }

    private Object parseFiniteType(Strand strand) {
        MapValue type = new BFiniteType(___init.$type$BFiniteType);
        String name = (String) this.call(strand, "readStringRef", new Object[0]);
        if (strand.yield) {
            return null;
        }
        MapValue typeName = new Name(___init.$type$Name);
        MapUtils.handleMapStore(typeName, "value", name);
        MapUtils.handleMapStore(type, "name", typeName);
        long flags = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        long count = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return null;
        }
        MapUtils.handleMapStore(type, "flags", flags);
        ArrayValue values = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeAny, -1), -1L);
        for (long i = 0L; i < count; i++) {
            Object valueType = this.call(strand, "readTypeRef", new Object[0]);
            if (strand.yield) {
                return null;
            }
            Object value;
            if ("()".equals(valueType)) {
                value = null;
            } else if ("boolean".equals(valueType)) {
                value = reader.call(strand, "readBoolean", new Object[0]);
            } else {
                String list = "int".equals(valueType) ? "ints" : "float".equals(valueType) ? "floats"
                        : "byte".equals(valueType) ? "bytes" : "strings";
                long index = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
                value = ((ArrayValue) cp.getOrThrow(list)).getRefValue(index);
            }
            if (strand.yield) {
                return null;
            }
            Lists.add(values, i, value);
        }
        MapUtils.handleMapStore(type, "values", values);
        return type;
    }

    /**
     * Reads a type ref into the field; true when the strand yielded.
     */
    private boolean storeTypeRef(Strand strand, MapValue type, String field) {
        Object member = this.call(strand, "readTypeRef", new Object[0]);
        if (strand.yield) {
            return true;
        }
        MapUtils.handleMapStore(type, field, member);
        return false;
    }

    /**
     * Reads an int32 count and that many type refs into the field; true when the strand yielded.
     */
    private boolean storeTypeRefs(Strand strand, MapValue type, String field) {
        long count = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return true;
        }
        ArrayValue members = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeAny, -1), -1L);
        for (long i = 0L; i < count; i++) {
            Object member = this.call(strand, "readTypeRef", new Object[0]);
            if (strand.yield) {
                return true;
            }
            Lists.add(members, i, member);
        }
        MapUtils.handleMapStore(type, field, members);
        return false;
    }

    /**
     * The module id and name of a named type; true when the strand yielded.
     */
    private boolean storeNamePart(Strand strand, MapValue type) {
        Object moduleId = this.call(strand, "readModuleIDRef", new Object[0]);
        if (strand.yield) {
            return true;
        }
        String name = (String) this.call(strand, "readStringRef", new Object[0]);
        if (strand.yield) {
            return true;
        }
        MapValue typeName = new Name(___init.$type$Name);
        MapUtils.handleMapStore(typeName, "value", name);
        MapUtils.handleMapStore(type, "moduleId", moduleId);
        MapUtils.handleMapStore(type, "name", typeName);
        return false;
    }

    /**
     * An int32 count, then per member a name ref, int32 flags and type ref, as records of the
     * member type; true when the strand yielded.
     */
    private boolean storeMembers(Strand strand, MapValue type, String field, org.ballerinalang.jvm.types.BType memberType,
                                 String typeField) {
        long count = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return true;
        }
        ArrayValue members = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(memberType, -1), -1L);
        for (long i = 0L; i < count; i++) {
            MapValue member = ValueCreator.getValueCreator("ballerina/bir").createRecordValue(memberType.getName());
            String name = (String) this.call(strand, "readStringRef", new Object[0]);
            if (strand.yield) {
                return true;
            }
            long flags = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
            if (strand.yield) {
                return true;
            }
            Object memberTypeValue = this.call(strand, "readTypeRef", new Object[0]);
            if (strand.yield) {
                return true;
            }
            MapValue memberName = new Name(___init.$type$Name);
            MapUtils.handleMapStore(memberName, "value", name);
            MapUtils.handleMapStore(member, "name", memberName);
            MapUtils.handleMapStore(member, "flags", flags);
            MapUtils.handleMapStore(member, typeField, memberTypeValue);
            Lists.add(members, i, member);
        }
        MapUtils.handleMapStore(type, field, members);
        return false;
    }

    /**
     * An int32 pool position of a type: the type when parsed, Self when it is being parsed, else
     * it is parsed now.
     */
    public Object readTypeRef(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long index = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return null;
        }
        ArrayValue types = (ArrayValue) cp.getOrThrow("types");
        Object type = index < types.size() ? types.getRefValue(index) : null;
        if (type != null) {
            return type;
        }
        if (index >= unparsedTypes.size() || unparsedTypes.getRefValue(index) == null) {
            throw BallerinaErrors.createError("cp entry " + index + " is not a type.", (Object) null);
        }
        ObjectValue typeParser = new TypeParser((org.ballerinalang.jvm.types.BObjectType) ___init.$type$TypeParser);
        typeParser.call(strand, "__init", new Object[] {cp, true, unparsedTypes, true, index, true});
        if (strand.yield) {
            return null;
        }
        typeParser.call(strand, "parseTypeAndAddToCp", new Object[0]);
        if (strand.yield) {
            return null;
        }
        return types.getRefValue(index);
    }

    public String readStringRef(Strand strand) {
        long index = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        return strand.yield ? null : ((ArrayValue) cp.getOrThrow("strings")).getString(index);
    }

    public Object readModuleIDRef(Strand strand) {
        long index = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        return strand.yield ? null : ((ArrayValue) cp.getOrThrow("packages")).getRefValue(index);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand, (MapValue) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3],
                        TypeChecker.anyToInt(args[4]), (Boolean) args[5]);
                return null;
            case "parseTypeAndAddToCp":
                this.parseTypeAndAddToCp(strand);
                return null;
            case "parseType":
                return this.parseType(strand);
            case "readTypeRef":
                return this.readTypeRef(strand);
            case "readStringRef":
                return this.readStringRef(strand);
            case "readModuleIDRef":
                return this.readModuleIDRef(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "cp":
                return cp;
            case "unparsedTypes":
                return unparsedTypes;
            case "typeIndex":
                return typeIndex;
            case "reader":
                return reader;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "cp":
                cp = (MapValue) value;
                return;
            case "unparsedTypes":
                unparsedTypes = (ArrayValue) value;
                return;
            case "typeIndex":
                typeIndex = TypeChecker.anyToInt(value);
                return;
            case "reader":
                reader = (ObjectValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
