/*
 * Holds the runtime type objects and the startup sequence for the ballerina/builtin module. main
 * starts listeners and schedules the module init function on a strand of one Scheduler; only if
 * init finished without a panic does it schedule the start function. Init builds every type in two
 * passes, first creating empty type shells and then filling their fields. It then registers this
 * class as the value creator for "ballerina/builtin", so records can be made by name, and finally
 * runs each type through annotation processing against a shared annotation map. createRecordValue
 * reads the static type fields, so they must be set before any record is created by name.
 */
package ballerina.builtin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

public class ___init extends ValueCreator {

    /**
     * Static slots for each type created here; they stay null until $createTypeInstances runs, and
     * createRecordValue passes them to the record constructors.
     */
    public static BType $type$ArgsData;
    public static BType $type$$anonType$builtin$0;
    public static BType $type$AbstractListener;
    public static BType $type$$anonType$builtin$1;
    public static BType $type$$anonType$builtin$2;
    public static BType $type$$anonType$builtin$3;
    public static BType $type$$anonType$builtin$4;
    public static BType $type$$anonType$builtin$5;
    public static BType $type$$anonType$builtin$6;
    public static BType $type$$anonType$builtin$7;
    public static BType $type$$anonType$builtin$8;
    public static BType $type$$anonType$builtin$9;
    public static BType $type$$anonType$builtin$10;
    public static BType $type$TableConfig;
    public static BType $type$$anonType$builtin$11;
    /**
     * Map of annotation values built in state 0 of the init function and passed to every
     * processAnnotations call.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;

	/**
	 * Maps a record type name to a new instance carrying the static type of the same name, so the
	 * types must already exist. For example, "TableConfig" yields a TableConfig built with
	 * $type$TableConfig, whose constructor then runs its own initializer.
	 */
	@Override
	public MapValue createRecordValue(String name) {
		switch (name) {
			case "ArgsData":
				return new ArgsData($type$ArgsData);
			case "TableConfig":
				return new TableConfig($type$TableConfig);
			case "$anonType$builtin$10":
				return new _anonType_builtin_10($type$$anonType$builtin$10);
			case "$anonType$builtin$11":
				return new _anonType_builtin_11($type$$anonType$builtin$11);
			case "$anonType$builtin$0":
				return new _anonType_builtin_0($type$$anonType$builtin$0);
			case "$anonType$builtin$1":
				return new _anonType_builtin_1($type$$anonType$builtin$1);
			case "$anonType$builtin$2":
				return new _anonType_builtin_2($type$$anonType$builtin$2);
			case "$anonType$builtin$3":
				return new _anonType_builtin_3($type$$anonType$builtin$3);
			case "$anonType$builtin$4":
				return new _anonType_builtin_4($type$$anonType$builtin$4);
			case "$anonType$builtin$5":
				return new _anonType_builtin_5($type$$anonType$builtin$5);
			case "$anonType$builtin$6":
				return new _anonType_builtin_6($type$$anonType$builtin$6);
			case "$anonType$builtin$7":
				return new _anonType_builtin_7($type$$anonType$builtin$7);
			case "$anonType$builtin$8":
				return new _anonType_builtin_8($type$$anonType$builtin$8);
			case "$anonType$builtin$9":
				return new _anonType_builtin_9($type$$anonType$builtin$9);
		}
		// Any name not listed in the switch falls out of it to this throw.
		throw new BLangRuntimeException("No such field or method: " + name);
	}

	/**
	 * Switches on the name's hash code with only a default branch, so any name given here throws a
	 * BLangRuntimeException.
	 */
	@Override
	public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map globalProps, Object[] preinitializedFields) {
		switch (name.hashCode()) {
		default:
			throw new BLangRuntimeException("No such field or method: " + name);
		}
	}

    /**
     * Runs init and then start on separate strands of the same scheduler. A panic in either prints
     * its stack trace and returns early, which skips stopListeners; on the normal path, listeners
     * are stopped only after start has run.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);

        // The one-slot argument array is where the lambda expects its Strand, since it casts
        // args[0].
        FutureValue v0 = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_builtin__init_$, null), null);

        v0.strand.scheduler.start();
        // The panic is checked after start returns; if init panicked, start is never scheduled.
        if (v0.panic != null) {
            v0.panic.printStackTrace();
            return;
        }

        FutureValue v1 = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_builtin__start_$, null), null);

        // The start strand gets a 100-slot frame array before it runs, giving
        // ballerina_builtin__start_ room to push a frame at strand.frames[resumeIndex].
        v1.strand.frames = new Object[100];
        v1.strand.scheduler.start();
        if (v1.panic != null) {
            v1.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Bridges the scheduler's Object[] calling form to the init function by casting the first
     * element to Strand; anything other than a Strand there fails with a ClassCastException.
     */
    public static void $lambda$ballerina_builtin__init_$(Object[] args) {
        ballerina_builtin__init_((Strand) args[0]);
    }

    /**
     * Same bridge, for the start function.
     */
    public static void $lambda$ballerina_builtin__start_$(Object[] args) {
        ballerina_builtin__start_((Strand) args[0]);
    }

	/**
	 * First pass: creates each type object with its name, the ballerina/builtin package and flags
	 * but no fields, so that the populate steps find non-null objects. ArgsData and TableConfig
	 * pass true as the last argument; every anonymous record passes false.
	 */
	public static void $createTypeInstances() {
        	$type$ArgsData = new BRecordType("ArgsData",new BPackage("ballerina","builtin",""), (int) 1L, true);
        	$type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$AbstractListener = new BObjectType("AbstractListener",new BPackage("ballerina","builtin",""), (int) 4097L);
        	$type$$anonType$builtin$1 = new BRecordType("$anonType$builtin$1",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$2 = new BRecordType("$anonType$builtin$2",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$3 = new BRecordType("$anonType$builtin$3",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$4 = new BRecordType("$anonType$builtin$4",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$5 = new BRecordType("$anonType$builtin$5",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$6 = new BRecordType("$anonType$builtin$6",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$7 = new BRecordType("$anonType$builtin$7",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$8 = new BRecordType("$anonType$builtin$8",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$9 = new BRecordType("$anonType$builtin$9",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$$anonType$builtin$10 = new BRecordType("$anonType$builtin$10",new BPackage("ballerina","builtin",""), (int) 1L, false);
        	$type$TableConfig = new BRecordType("TableConfig",new BPackage("ballerina","builtin",""), (int) 0L, true);
        	$type$$anonType$builtin$11 = new BRecordType("$anonType$builtin$11",new BPackage("ballerina","builtin",""), (int) 1L, false);
    }

    /**
     * Fills ArgsData with a single "args" field of string array type. The LinkedHashMap keeps
     * fields in the order they were put in. The rest field type is left null.
     */
    public static void $populate$type$ArgsData() {
        BRecordType rec0 = (BRecordType) $type$ArgsData;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        fieldMap0.put("args", new BField(new BArrayType(BTypes.typeString, (int) 4294967295L), "args", (int) 1L));
        rec0.setFields(fieldMap0);
        rec0.restFieldType = null;
    }

    /**
     * Gives this anonymous record two string fields, attributePrefix and arrayEntryTag, and a rest
     * field type that is the union of anydata and error.
     */
    public static void $populate$type$$anonType$builtin$0() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$0;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        fieldMap0.put("attributePrefix", new BField(BTypes.typeString, "attributePrefix", (int) 1L));
        fieldMap0.put("arrayEntryTag", new BField(BTypes.typeString, "arrayEntryTag", (int) 1L));
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Gives AbstractListener no fields and three attached functions. __start and __stop take no
     * parameters; __attach takes a service and a string-or-null name. All three return error or
     * null and refer back to $type$AbstractListener, which is why its shell must exist first.
     */
    public static void $populate$type$AbstractListener() {
        BObjectType obj0 = (BObjectType) $type$AbstractListener;
        obj0.setFields(new LinkedHashMap<String, BField>());
        obj0.setAttachedFunctions(new AttachedFunction[ ]{
             new AttachedFunction("__start", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[ ]{}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), (int) 137L),  new AttachedFunction("__stop", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[ ]{}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), (int) 137L),  new AttachedFunction("__attach", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[ ]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), (int) 137L)
        });
    }

    /**
     * This method and the populate methods for anonymous records 2 through 10 each set an empty
     * field map with the same anydata-or-error rest field type.
     */
    public static void $populate$type$$anonType$builtin$1() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$1;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$2() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$2;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$3() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$3;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$4() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$4;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$5() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$5;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$6() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$6;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$7() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$7;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$8() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$8;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$9() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$9;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$$anonType$builtin$10() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$10;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Gives TableConfig three array fields: primaryKey and index hold strings, and data holds any
     * values. Each is flagged 257 rather than the 1 used by the other records' fields, and the
     * rest field type is null.
     */
    public static void $populate$type$TableConfig() {
        BRecordType rec0 = (BRecordType) $type$TableConfig;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        fieldMap0.put("primaryKey", new BField(new BArrayType(BTypes.typeString, (int) 4294967295L), "primaryKey", (int) 257L));
        fieldMap0.put("index", new BField(new BArrayType(BTypes.typeString, (int) 4294967295L), "index", (int) 257L));
        fieldMap0.put("data", new BField(new BArrayType(BTypes.typeAny, (int) 4294967295L), "data", (int) 257L));
        rec0.setFields(fieldMap0);
        rec0.restFieldType = null;
    }

    /**
     * Like anonymous record 0, it has a string attributePrefix and the anydata-or-error rest type,
     * but its second field is a boolean, preserveNamespaces.
     */
    public static void $populate$type$$anonType$builtin$11() {
        BRecordType rec0 = (BRecordType) $type$$anonType$builtin$11;
        Map fieldMap0 = new LinkedHashMap<String, BField>();
        fieldMap0.put("attributePrefix", new BField(BTypes.typeString, "attributePrefix", (int) 1L));
        fieldMap0.put("preserveNamespaces", new BField(BTypes.typeBoolean, "preserveNamespaces", (int) 1L));
        rec0.setFields(fieldMap0);
        rec0.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Runs the shell pass before any populate step, because each populate method casts its static
     * field and calls setFields or setAttachedFunctions on it. Reversing the order would throw a
     * NullPointerException on a still-null field, for example $type$ArgsData in
     * $populate$type$ArgsData.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$ArgsData();
        $populate$type$$anonType$builtin$0();
        $populate$type$AbstractListener();
        $populate$type$$anonType$builtin$1();
        $populate$type$$anonType$builtin$2();
        $populate$type$$anonType$builtin$3();
        $populate$type$$anonType$builtin$4();
        $populate$type$$anonType$builtin$5();
        $populate$type$$anonType$builtin$6();
        $populate$type$$anonType$builtin$7();
        $populate$type$$anonType$builtin$8();
        $populate$type$$anonType$builtin$9();
        $populate$type$$anonType$builtin$10();
        $populate$type$TableConfig();
        $populate$type$$anonType$builtin$11();
    }

    /**
     * Builds the types and registers the value creator before the cancellation check and the state
     * switch, so both run on every entry, including a resumed one. State 0 creates the annotation
     * map and falls through to the break; states 1 to 3 break without recreating it. Both paths
     * then run annotation processing, while any other state pushes a frame and returns before that
     * processing.
     */
    public static void ballerina_builtin__init_(Strand strand) {
        $createTypes();
        addValueCreator("ballerina/builtin", new ___init());
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // pick up the saved state when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            ballerina_builtin__init_Frame frame = (ballerina_builtin__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
                // Assigned only in state 0; a call entering at states 1 to 3 reuses whatever map
                // is already in the static field.
                $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame back onto the strand
                ballerina_builtin__init_Frame frame = new ballerina_builtin__init_Frame();
                frame.state = state;
                frame._0 = returnValue;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        // Each call reads the annotation map against one type; the list follows the order of
        // $createTypeInstances and covers all fifteen types.
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ArgsData);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$0);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$AbstractListener);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$1);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$2);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$3);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$4);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$5);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$6);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$7);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$8);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$9);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$10);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$TableConfig);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$builtin$11);
    }

    /**
     * Has no work of its own: states 0 to 3 return straight away, and any other state, whether
     * fresh or popped from a frame, is pushed back in a ballerina_builtin__start_Frame. The
     * cancellation check still runs first, so a cancelled strand throws instead of returning.
     */
    public static void ballerina_builtin__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // pick up the saved state when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Decrements before reading, matching the write-then-increment push in the default
            // branch, so a resumeIndex above zero means a saved frame sits just below it.
            ballerina_builtin__start_Frame frame = (ballerina_builtin__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                // unknown state: save the frame back onto the strand
                ballerina_builtin__start_Frame frame = new ballerina_builtin__start_Frame();
                frame.state = state;
                frame._0 = returnValue;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
