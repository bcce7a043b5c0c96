/*
 * Sets up the crypto module at run time: it builds and registers the module's record and error
 * types, runs the init and start of the modules it depends on, and serves record values by name.
 * $createTypes first creates bare type instances and then fills in their fields, so types can
 * refer to one another. ballerina_crypto__init_ initialises the time and utils modules and builds
 * the types. It then registers this class as the value creator for "ballerina/crypto" and runs
 * each type through the shared annotation map. main drives the same sequence on a Scheduler,
 * running init to completion before start.
 */
package ballerina.crypto;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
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

/**
 * Initialization, type creation and record value creation for the ballerina/crypto module.
 */
public class ___init extends ValueCreator {

    /**
     * Type handles created by $createTypeInstances and completed by the populate methods; they
     * stay null until ballerina_crypto__init_ has called $createTypes.
     */
    public static BType $type$KeyStore;
    public static BType $type$TrustStore;
    public static BType $type$PrivateKey;
    public static BType $type$PublicKey;
    public static BType $type$Certificate;
    public static BType $type$Detail;
    public static BType $type$CryptoError;
    /**
     * Each module-level value here is paired with its own lock object, named with a $lock prefix.
     */
    public static Object RSA;
    public static final Object $lockRSA = new Object();
    public static Object NONE;
    public static final Object $lockNONE = new Object();
    public static Object PKCS1;
    public static final Object $lockPKCS1 = new Object();
    public static Object PKCS5;
    public static final Object $lockPKCS5 = new Object();
    public static Object OAEPwithMD5andMGF1;
    public static final Object $lockOAEPwithMD5andMGF1 = new Object();
    public static Object OAEPWithSHA1AndMGF1;
    public static final Object $lockOAEPWithSHA1AndMGF1 = new Object();
    public static Object OAEPWithSHA256AndMGF1;
    public static final Object $lockOAEPWithSHA256AndMGF1 = new Object();
    public static Object OAEPwithSHA384andMGF1;
    public static final Object $lockOAEPwithSHA384andMGF1 = new Object();
    public static Object OAEPwithSHA512andMGF1;
    public static final Object $lockOAEPwithSHA512andMGF1 = new Object();
    public static Object CRYPTO_ERROR;
    public static final Object $lockCRYPTO_ERROR = new Object();
    /**
     * Annotation map created in state 0 of ballerina_crypto__init_ and passed to
     * AnnotationUtils.processAnnotations for every module type.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps a record type name to a new record value bound to the matching static type. Names must
     * match exactly, so any other string ends in the exception. The type handed over is whatever
     * the static field holds at call time, which is null before $createTypes has run.
     */
    public MapValue createRecordValue(String name)  {
        switch(name) {
            case "PublicKey": 
                return new PublicKey($type$PublicKey);
            case "Certificate": 
                return new Certificate($type$Certificate);
            case "PrivateKey": 
                return new PrivateKey($type$PrivateKey);
            case "KeyStore": 
                return new KeyStore($type$KeyStore);
            case "TrustStore": 
                return new TrustStore($type$TrustStore);
            case "Detail": 
                return new Detail($type$Detail);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    /**
     * The switch has no cases, so every non-null name ends in BLangRuntimeException, and a null
     * name makes the String switch throw NullPointerException.
     */
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map map,
                                                                                     Object[] fields) {
        switch(name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    /**
     * Runs module init and then module start, each to completion, with listeners started before
     * and stopped after.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);

        // Init is scheduled and run before start is scheduled. A panic prints its stack trace and
        // ends main before start runs and before listeners are stopped.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_crypto__init_$, null), null);
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }

        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_crypto__start_$, null), null);
        // Gives the start strand a 100-slot frame array; ballerina_crypto__start_ stores its frame
        // there in the default branch, indexed by resumeIndex.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the FPValue argument array to the init function. Slot 0 must hold the Strand,
     * otherwise the cast throws ClassCastException.
     */
    public static void $lambda$ballerina_crypto__init_$(Object[] params) {
        ballerina_crypto__init_((Strand) params[0]);
    }

    /**
     * Same adapter for the start function, reading the Strand from slot 0.
     */
    public static void $lambda$ballerina_crypto__start_$(Object[] params) {
        ballerina_crypto__start_((Strand) params[0]);
    }

    /**
     * Creates every type object without fields so later populate steps can reference any of them.
     * For example, PublicKey's certificate field uses $type$Certificate before Certificate's own
     * fields are set.
     */
    public static void $createTypeInstances()  {
        $type$KeyStore = new BRecordType("KeyStore",
                new BPackage("ballerina", "crypto", ""), 1, true);
        $type$TrustStore = new BRecordType("TrustStore",
                new BPackage("ballerina", "crypto", ""), 1, true);
        $type$PrivateKey = new BRecordType("PrivateKey",
                new BPackage("ballerina", "crypto", ""), 1, true);
        $type$PublicKey = new BRecordType("PublicKey",
                new BPackage("ballerina", "crypto", ""), 1, true);
        $type$Certificate = new BRecordType("Certificate",
                new BPackage("ballerina", "crypto", ""), 1, true);
        $type$Detail = new BRecordType("Detail",
                new BPackage("ballerina", "crypto", ""), 0, false);
        {
            BPackage bp = new BPackage("ballerina", "crypto", "");
            // The error type is built over a finite type holding the single value
            // "{ballerina/crypto}CryptoError". Its detail type is attached later by
            // $populate$type$CryptoError.
            LinkedHashSet set_0 = new LinkedHashSet() {{ add("{ballerina/crypto}CryptoError"); 
            }};
            $type$CryptoError = new BErrorType("CryptoError", bp, new BFiniteType("$anonType$9",
            set_0));
        }
    }

    public static void $populate$type$KeyStore()  {
        BRecordType type = (BRecordType) $type$KeyStore;
        // Both fields are strings, and restFieldType is cleared, so no rest field type is declared
        // for this record.
        LinkedHashMap fields = new LinkedHashMap() {{
            put("path", new BField(BTypes.typeString, "path", 1));
            put("password", new BField(BTypes.typeString, "password", 1));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    public static void $populate$type$TrustStore()  {
        BRecordType type = (BRecordType) $type$TrustStore;
        LinkedHashMap fields = new LinkedHashMap() {{
            put("path", new BField(BTypes.typeString, "path", 1));
            put("password", new BField(BTypes.typeString, "password", 1));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    public static void $populate$type$PrivateKey()  {
        BRecordType type = (BRecordType) $type$PrivateKey;
        LinkedHashMap fields = new LinkedHashMap() {{
            // algorithm is a finite type whose only member is "RSA", so that is the only string
            // the field admits.
            put("algorithm", new BField(new BFiniteType("$anonType$0",
                
                    new LinkedHashSet() {{ add("RSA"); 
                    }}), "algorithm", 257));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    public static void $populate$type$PublicKey()  {
        BRecordType type = (BRecordType) $type$PublicKey;
        LinkedHashMap fields = new LinkedHashMap() {{
            put("algorithm", new BField(new BFiniteType("$anonType$0",
                
                    new LinkedHashSet() {{ add("RSA"); 
                    }}), "algorithm", 257));
            // certificate is a union of Certificate and nil, so a public key may carry no
            // certificate. This relies on $type$Certificate already existing, which
            // $createTypeInstances ensures.
            put("certificate", new BField(new BUnionType(
                    new BType[]{$type$Certificate, BTypes.typeNull}), "certificate", 257));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    public static void $populate$type$Certificate()  {
        BRecordType type = (BRecordType) $type$Certificate;
        LinkedHashMap fields = new LinkedHashMap() {{
            put("version0", new BField(BTypes.typeInt, "version0", 257));
            put("serial", new BField(BTypes.typeInt, "serial", 257));
            put("issuer", new BField(BTypes.typeString, "issuer", 257));
            put("subject", new BField(BTypes.typeString, "subject", 257));
            // notBefore and notAfter use the time module's Time type, which is only set once
            // ballerina_time__init_ has run; ballerina_crypto__init_ therefore calls it before
            // $createTypes.
            put("notBefore", new BField(ballerina.time.___init.$type$Time, "notBefore", 257));
            put("notAfter", new BField(ballerina.time.___init.$type$Time, "notAfter", 257));
            put("signature", new BField(new BArrayType(BTypes.typeByte, -1), "signature", 257));
            put("signingAlgorithm", new BField(BTypes.typeString, "signingAlgorithm", 257));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    public static void $populate$type$Detail()  {
        BRecordType type = (BRecordType) $type$Detail;
        LinkedHashMap fields = new LinkedHashMap() {{
            put("message", new BField(BTypes.typeString, "message", 257));
            put("cause", new BField(BTypes.typeError, "cause", 8193));
        }};
        type.setFields(fields);
        // Unlike the other records, Detail declares a rest field type, so it accepts extra fields
        // of anydata or error type.
        type.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Sets Detail as the error's detail type; this is the same object that $populate$type$Detail
     * fills.
     */
    public static void $populate$type$CryptoError()  {
        ((BErrorType) $type$CryptoError).setDetailType($type$Detail);
    }

    /**
     * $createTypeInstances must come first, because every populate call casts and fills an
     * existing static type object and would fail on null.
     */
    public static void $createTypes()  {
        $createTypeInstances();
        $populate$type$KeyStore();
        $populate$type$TrustStore();
        $populate$type$PrivateKey();
        $populate$type$PublicKey();
        $populate$type$Certificate();
        $populate$type$Detail();
        $populate$type$CryptoError();
    }

    public static void ballerina_crypto__init_(Strand strand)  {
        // Dependency modules are initialised and started before this module's types are built,
        // since Certificate refers to the time module's Time type.
        ballerina.time.___init.ballerina_time__init_(strand);
        ballerina.time.___init.ballerina_time__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();

        // Registers this class so value lookups for "ballerina/crypto" reach createRecordValue. It
        // runs after $createTypes, so the type fields are already set.
        ValueCreator.addValueCreator("ballerina/crypto", new ___init());

        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here by throwing, before any state or annotation data is
        // touched.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        // resume from a previously yielded frame, if any
        if (strand.resumeIndex > 0) {
            ballerina_crypto__init_Frame restoredState =
                    (ballerina_crypto__init_Frame) strand.frames[--strand.resumeIndex];
            state = restoredState.state;
        }
        switch (state) {
            case 0:
                // Only state 0 builds a fresh annotation map and then falls through to the shared
                // break. States 1 to 3 skip it and reuse the existing map.
                $annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame and yield
                ballerina_crypto__init_Frame frame = new ballerina_crypto__init_Frame();
                frame._0 = null;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        MapValue<String, Object> annotations = (MapValue<String, Object>) $annotation_data;
        // The first value constraint is the union of the single-value finite types "NONE" and
        // "PKCS5".
        BType[] member_types_48 = new BType[2];
        member_types_48[0] = new BFiniteType("$anonType$1",
        new LinkedHashSet() {{
            add("NONE");
        }});
        member_types_48[1] = new BFiniteType("$anonType$3", new LinkedHashSet() {{ add("PKCS5");  }});
        BType valueConstrainType_47 = new BUnionType(member_types_48);
        AnnotationUtils.processAnnotations(annotations, valueConstrainType_47);
        MapValue<String, Object> annotations0 = (MapValue<String, Object>) $annotation_data;
        // The second constraint is a union of six single-value finite types, one for "PKCS1" and
        // one for each OAEP padding name.
        BType[] member_types_52 = new BType[6];
        member_types_52[0] = new BFiniteType("$anonType$2", new LinkedHashSet() {{ add("PKCS1");  }});
        member_types_52[1] = new BFiniteType("$anonType$4", new LinkedHashSet() {{ add("OAEPwithMD5andMGF1");  }});
        member_types_52[2] = new BFiniteType("$anonType$5", new LinkedHashSet() {{
            add("OAEPWithSHA1AndMGF1");
        }});
        member_types_52[3] = new BFiniteType("$anonType$6", new LinkedHashSet() {{
            add("OAEPWithSHA256AndMGF1");
        }});
        member_types_52[4] = new BFiniteType("$anonType$7", new LinkedHashSet() {{
            add("OAEPwithSHA384andMGF1");
        }});
        member_types_52[5] = new BFiniteType("$anonType$8", new LinkedHashSet() {{
            add("OAEPwithSHA512andMGF1");
        }});
        BType valueConstrainType_51 = new BUnionType(member_types_52);
        AnnotationUtils.processAnnotations(annotations0, valueConstrainType_51);
        // Each module type is then processed against the same annotation map, in declaration
        // order, ending with the error type.
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$KeyStore);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$TrustStore);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$PrivateKey);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$PublicKey);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$Certificate);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$Detail);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$CryptoError);
    }

    /**
     * Start does no work of its own beyond the cancellation check and frame handling. States 0 to
     * 3 fall straight to break.
     */
    public static void ballerina_crypto__start_(Strand strand)  {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        // resume from a previously yielded frame, if any
        if (strand.resumeIndex > 0) {
            ballerina_crypto__start_Frame restoredState =
                    (ballerina_crypto__start_Frame) strand.frames[--strand.resumeIndex];
            state = restoredState.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame and yield
                ballerina_crypto__start_Frame frame = new ballerina_crypto__start_Frame();
                frame._0 = null;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
