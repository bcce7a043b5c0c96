// Stand-in's message part of the gRPC natives (org.ballerinalang.net.grpc.nativeimpl.*): the service
// descriptors the code carries, and its values as protobuf messages (com.google.protobuf).
package org.ballerinalang.net.grpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.protobuf.ProtoUtils;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * A descriptor is the hex text of a serialized FileDescriptorProto; the files it imports are found
 * by their names in the descriptor map, in the same form. A message of a wrapper type
 * (google/protobuf/wrappers.proto) is its plain value (string, int, float, boolean, byte[]),
 * google.protobuf.Empty is nil, and any other message is a record (or map) with a field per
 * message field: repeated fields are arrays, enums their value names, nested messages records.
 */
public final class MessageUtils {
    private static final String WRAPPERS = "google/protobuf/wrappers.proto";
    private static final String EMPTY = "google.protobuf.Empty";

    private MessageUtils() {
    }

    /** The file described by the hex descriptor, with its imports taken from the descriptor map. */
    public static FileDescriptor fileDescriptor(String descriptor, MapValue<?, ?> descriptorMap)
            throws InvalidProtocolBufferException, Descriptors.DescriptorValidationException {
        return build(parse(descriptor), descriptorMap, new HashMap<>());
    }

    private static FileDescriptorProto parse(String hex) throws InvalidProtocolBufferException {
        return FileDescriptorProto.parseFrom(HexFormat.of().parseHex(hex));
    }

    private static FileDescriptor build(FileDescriptorProto proto, MapValue<?, ?> descriptorMap,
            Map<String, FileDescriptor> built)
            throws InvalidProtocolBufferException, Descriptors.DescriptorValidationException {
        List<FileDescriptor> dependencies = new ArrayList<>();
        for (String name : proto.getDependencyList()) {
            FileDescriptor dependency = built.get(name);
            if (dependency == null) {
                Object hex = descriptorMap == null ? null : descriptorMap.get(name);
                if (!(hex instanceof String)) {
                    throw new IllegalArgumentException("no descriptor of " + name + " in the descriptor map");
                }
                dependency = build(parse((String) hex), descriptorMap, built);
                built.put(name, dependency);
            }
            dependencies.add(dependency);
        }
        return FileDescriptor.buildFrom(proto, dependencies.toArray(new FileDescriptor[0]));
    }

    /** The grpc-java method of a descriptor's method, carrying dynamic messages of its types. */
    public static MethodDescriptor<DynamicMessage, DynamicMessage> method(Descriptors.MethodDescriptor method) {
        MethodType type;
        if (method.isClientStreaming()) {
            type = method.isServerStreaming() ? MethodType.BIDI_STREAMING : MethodType.CLIENT_STREAMING;
        } else {
            type = method.isServerStreaming() ? MethodType.SERVER_STREAMING : MethodType.UNARY;
        }
        return MethodDescriptor.<DynamicMessage, DynamicMessage>newBuilder()
                .setType(type)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(method.getService().getFullName(),
                        method.getName()))
                .setRequestMarshaller(ProtoUtils.marshaller(DynamicMessage.getDefaultInstance(method.getInputType())))
                .setResponseMarshaller(ProtoUtils.marshaller(
                        DynamicMessage.getDefaultInstance(method.getOutputType())))
                .build();
    }

    /** The value as a message of the type; IllegalArgumentException when it doesn't fit. */
    public static DynamicMessage toMessage(Object value, Descriptor type) {
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(type);
        if (type.getFullName().equals(EMPTY)) {
            if (value != null) {
                throw new IllegalArgumentException("a " + EMPTY + " message carries no value, but got " + value);
            }
        } else if (isWrapper(type)) {
            FieldDescriptor field = type.findFieldByName("value");
            builder.setField(field, toField(value, field));
        } else if (value instanceof MapValue) {
            MapValue<?, ?> map = (MapValue<?, ?>) value;
            for (FieldDescriptor field : type.getFields()) {
                Object fieldValue = map.get(field.getName());
                if (fieldValue == null) {
                    continue;
                }
                if (field.isRepeated()) {
                    if (!(fieldValue instanceof ArrayValue)) {
                        throw new IllegalArgumentException("field " + field.getName() + " of " + type.getFullName()
                                + " needs an array, but got " + fieldValue);
                    }
                    for (Object element : ((ArrayValue) fieldValue).getValues()) {
                        builder.addRepeatedField(field, toField(element, field));
                    }
                } else {
                    builder.setField(field, toField(fieldValue, field));
                }
            }
        } else {
            throw new IllegalArgumentException("a " + type.getFullName() + " message needs a record, but got "
                    + value);
        }
        return builder.build();
    }

    private static Object toField(Object value, FieldDescriptor field) {
        try {
            switch (field.getJavaType()) {
                case INT:
                    return ((Number) value).intValue();
                case LONG:
                    return ((Number) value).longValue();
                case FLOAT:
                    return ((Number) value).floatValue();
                case DOUBLE:
                    return ((Number) value).doubleValue();
                case BOOLEAN:
                    return (Boolean) value;
                case STRING:
                    return (String) value;
                case BYTE_STRING:
                    return ByteString.copyFrom(((ArrayValue) value).getBytes());
                case ENUM:
                    EnumValueDescriptor enumValue = field.getEnumType().findValueByName((String) value);
                    if (enumValue == null) {
                        throw new IllegalArgumentException("no value " + value + " in " + field.getEnumType()
                                .getFullName());
                    }
                    return enumValue;
                default:
                    return toMessage(value, field.getMessageType());
            }
        } catch (ClassCastException | NullPointerException e) {
            throw new IllegalArgumentException("field " + field.getFullName() + " of type "
                    + field.getType().name().toLowerCase() + " cannot hold " + value);
        }
    }

    /**
     * The message as a value: a record of the expected type when that is a record type (nested
     * records typed by its fields), else a map.
     */
    public static Object toValue(DynamicMessage message, BType expected) {
        Descriptor type = message.getDescriptorForType();
        if (type.getFullName().equals(EMPTY)) {
            return null;
        } else if (isWrapper(type)) {
            FieldDescriptor field = type.findFieldByName("value");
            return fromField(message.getField(field), field, null);
        }
        BRecordType recordType = recordType(expected);
        MapValue<String, Object> map = new MapValueImpl<>(recordType != null ? recordType
                : new BMapType(BTypes.typeAnydata));
        for (FieldDescriptor field : type.getFields()) {
            BField recordField = recordType == null ? null : recordType.getFields().get(field.getName());
            BType fieldType = recordField == null ? null : recordField.type;
            if (field.isRepeated()) {
                BType elementType = fieldType instanceof BArrayType ? ((BArrayType) fieldType).getElementType()
                        : null;
                ArrayValue array = new ArrayValue(new BArrayType(elementType != null ? elementType
                        : elementType(field), -1), -1);
                int count = message.getRepeatedFieldCount(field);
                for (int i = 0; i < count; i++) {
                    array.add(i, fromField(message.getRepeatedField(field, i), field, elementType));
                }
                map.put(field.getName(), array);
            } else if (field.getJavaType() != FieldDescriptor.JavaType.MESSAGE || message.hasField(field)) {
                map.put(field.getName(), fromField(message.getField(field), field, fieldType));
            }
        }
        return map;
    }

    private static Object fromField(Object value, FieldDescriptor field, BType expected) {
        switch (field.getType()) {
            case UINT32:
            case FIXED32:
                return Integer.toUnsignedLong((Integer) value);
            default:
                break;
        }
        switch (field.getJavaType()) {
            case INT:
                return ((Integer) value).longValue();
            case FLOAT:
                return ((Float) value).doubleValue();
            case BYTE_STRING:
                return new ArrayValue(((ByteString) value).toByteArray());
            case ENUM:
                return ((EnumValueDescriptor) value).getName();
            case MESSAGE:
                return toValue((DynamicMessage) value, expected);
            default:
                return value;
        }
    }

    private static BType elementType(FieldDescriptor field) {
        switch (field.getJavaType()) {
            case INT:
            case LONG:
                return BTypes.typeInt;
            case FLOAT:
            case DOUBLE:
                return BTypes.typeFloat;
            case BOOLEAN:
                return BTypes.typeBoolean;
            case STRING:
            case ENUM:
                return BTypes.typeString;
            case BYTE_STRING:
                return new BArrayType(BTypes.typeByte, -1);
            default:
                return new BMapType(BTypes.typeAnydata);
        }
    }

    /** The record type in a type or in an optional one. */
    private static BRecordType recordType(BType type) {
        if (type instanceof BRecordType) {
            return (BRecordType) type;
        } else if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (member instanceof BRecordType) {
                    return (BRecordType) member;
                }
            }
        }
        return null;
    }

    private static boolean isWrapper(Descriptor type) {
        return type.getFile().getName().equals(WRAPPERS);
    }
}
