/*
 * Builds a map-backed package record whose initial entries are set up on a strand that can be
 * suspended and resumed. The constructor hands its type to MapValueImpl and then runs __init_ on a
 * new Strand with its own Scheduler. __init_ first checks for cancellation. When the strand's
 * resumeIndex is positive it restores its locals from the strand's frame stack. It then switches
 * on a state number: state 0 stores the initial values under importModules, typeDefs, functions,
 * name, org, types and versionValue, while any state outside 0–3 packs the locals into a
 * Package___init_Frame, pushes it onto the strand and returns early.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code Package} represents the structure of a package node.
 */
public class Package extends MapValueImpl implements MapValue {

    /**
     * Works on the given strand's frames array at position resumeIndex, so a frame pushed by one
     * call is consumed by the next call that finds resumeIndex above zero.
     */
    public void __init_(Strand _ballerinaStrand) {


        // Passes an empty array, so no channel details are attached to the strand for this call.
        _ballerinaStrand.updateChannelDetails(new ChannelDetails[] {});
        // A cancelled strand stops here with a cancelled-future error, before any frame is
        // restored and before any map entry is written.
        if (_ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue __rhsVar7 = null;
        long __rhsVar8 = 0;
        MapValue __rhsVar9 = null;
        String __rhsVar10 = null;
        ArrayValue __rhsVar11 = null;
        long __rhsVar12 = 0;
        MapValue __rhsVar13 = null;
        String __rhsVar14 = null;
        ArrayValue __rhsVar15 = null;
        long __rhsVar16 = 0;
        MapValue __rhsVar17 = null;
        String __rhsVar18 = null;
        MapValue __rhsVar19 = null;
        MapValue __rhsVar20 = null;
        String __rhsVar21 = null;
        MapValue __rhsVar22 = null;
        MapValue __rhsVar23 = null;
        String __rhsVar24 = null;
        ArrayValue __rhsVar25 = null;
        long __rhsVar26 = 0;
        MapValue __rhsVar27 = null;
        String __rhsVar28 = null;
        MapValue __rhsVar29 = null;
        MapValue __rhsVar30 = null;
        String __rhsVar31 = null;
        Object __rhsVar32 = null;
        // i is the resume state: 0 on a fresh call, otherwise the state saved in the popped frame;
        // it chooses the switch case below.
        int i = 0;
        // Restore locals and state when resuming a suspended strand
        if (_ballerinaStrand.resumeIndex > 0) {
            // Pre-decrement pops the most recent frame: with resumeIndex 1 this reads frames[0]
            // and leaves resumeIndex at 0, matching the post-increment push in the default branch,
            // so frames behave as a stack; the cast throws ClassCastException if the top frame is
            // of another class.
            Package___init_Frame ___frame = (Package___init_Frame) _ballerinaStrand.frames[--_ballerinaStrand.resumeIndex];
            __rhsVar7 = ___frame._1;
            __rhsVar8 = ___frame._2;
            __rhsVar9 = ___frame._3;
            __rhsVar10 = ___frame._4;
            __rhsVar11 = ___frame._5;
            __rhsVar12 = ___frame._6;
            __rhsVar13 = ___frame._7;
            __rhsVar14 = ___frame._8;
            __rhsVar15 = ___frame._9;
            __rhsVar16 = ___frame._10;
            __rhsVar17 = ___frame._11;
            __rhsVar18 = ___frame._12;
            __rhsVar19 = ___frame._13;
            __rhsVar20 = ___frame._14;
            __rhsVar21 = ___frame._15;
            __rhsVar22 = ___frame._16;
            __rhsVar23 = ___frame._17;
            __rhsVar24 = ___frame._18;
            __rhsVar25 = ___frame._19;
            __rhsVar26 = ___frame._20;
            __rhsVar27 = ___frame._21;
            __rhsVar28 = ___frame._22;
            __rhsVar29 = ___frame._23;
            __rhsVar30 = ___frame._24;
            __rhsVar31 = ___frame._25;
            __rhsVar32 = ___frame._26;
            // Restoring state last means the switch resumes at the saved case instead of
            // restarting at 0.
            i = ___frame.state;
        }
        Object o;
        // Case 0 and case 1 have no break, so a fresh run falls through cases 1 and 2 and leaves i
        // at 2 before the break; after the switch i becomes 3, and state 3 breaks at once.
        switch (i) {
            case 0:


                // The element type comes from ___init.$type$ImportModule; every array stored below
                // uses the same element bound and the same -1 second argument.
                MapUtils.handleMapStore(this, "importModules",
                        new ArrayValue(new BArrayType(___init.$type$ImportModule, (int) 4294967295L), -1L));
                long ___1stCapture = -1;
                // typeDefs and functions take a union with typeNull as element type, so their
                // slots may hold () as well as a TypeDef or Function value.
                BType[] ___1stCaptureTmp = new BType[(int) 2];
                ___1stCaptureTmp[(int) 0] = ___init.$type$TypeDef;
                ___1stCaptureTmp[(int) 1] = BTypes.typeNull;
                MapUtils.handleMapStore(this, "typeDefs", new ArrayValue(new BArrayType(
                        new BUnionType(___1stCaptureTmp), (int) 4294967295L), ___1stCapture));
                long ___2ndCapture = -1;
                BType[] ___2ndCaptureTmp = new BType[(int) 2];
                ___2ndCaptureTmp[(int) 0] = ___init.$type$Function;
                ___2ndCaptureTmp[(int) 1] = BTypes.typeNull;
                MapUtils.handleMapStore(this, "functions", new ArrayValue(new BArrayType(
                        new BUnionType(___2ndCaptureTmp), (int) 4294967295L), ___2ndCapture));


                // name, org and versionValue each get their own new Name built with the same type,
                // so changing one entry does not touch the others.
                MapUtils.handleMapStore(this, "name", new Name(___init.$type$Name));


                MapUtils.handleMapStore(this, "org", new Name(___init.$type$Name));
                long ___3rdCapture = -1;
                // The types element type is a 28-member union filled by index: finite members each
                // admit exactly one string, such as "int" at index 0, the other members are type
                // descriptors taken from ___init, and index 27 is typeNull.
                BType[] ___3rdCaptureTmp = new BType[(int) 28];
                // A fresh LinkedHashSet per finite member keeps each value set separate; sharing
                // one set would give every such member all of the names added.
                Set ___3rdCaptureTmpVal = new LinkedHashSet<>();
                ___3rdCaptureTmpVal.add("int");
                ___3rdCaptureTmp[(int) 0] = new BFiniteType("$anonType$94", ___3rdCaptureTmpVal);
                Set ___3rdCaptureTmpVal1 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal1.add("boolean");
                ___3rdCaptureTmp[(int) 1] = new BFiniteType("$anonType$97", ___3rdCaptureTmpVal1);
                Set ___3rdCaptureTmpVal2 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal2.add("any");
                ___3rdCaptureTmp[(int) 2] = new BFiniteType("$anonType$90", ___3rdCaptureTmpVal2);
                Set ___3rdCaptureTmpVal3 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal3.add("()");
                ___3rdCaptureTmp[(int) 3] = new BFiniteType("$anonType$93", ___3rdCaptureTmpVal3);
                Set ___3rdCaptureTmpVal4 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal4.add("byte");
                ___3rdCaptureTmp[(int) 4] = new BFiniteType("$anonType$99", ___3rdCaptureTmpVal4);
                Set ___3rdCaptureTmpVal5 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal5.add("float");
                ___3rdCaptureTmp[(int) 5] = new BFiniteType("$anonType$96", ___3rdCaptureTmpVal5);
                Set ___3rdCaptureTmpVal6 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal6.add("string");
                ___3rdCaptureTmp[(int) 6] = new BFiniteType("$anonType$98", ___3rdCaptureTmpVal6);
                ___3rdCaptureTmp[(int) 7] = ___init.$type$BUnionType;
                ___3rdCaptureTmp[(int) 8] = ___init.$type$BTupleType;
                ___3rdCaptureTmp[(int) 9] = ___init.$type$BInvokableType;
                ___3rdCaptureTmp[(int) 10] = ___init.$type$BArrayType;
                ___3rdCaptureTmp[(int) 11] = ___init.$type$BRecordType;
                ___3rdCaptureTmp[(int) 12] = ___init.$type$BObjectType;
                ___3rdCaptureTmp[(int) 13] = ___init.$type$BMapType;
                ___3rdCaptureTmp[(int) 14] = ___init.$type$BErrorType;
                Set ___3rdCaptureTmpVal7 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal7.add("anydata");
                ___3rdCaptureTmp[(int) 15] = new BFiniteType("$anonType$91", ___3rdCaptureTmpVal7);
                Set ___3rdCaptureTmpVal8 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal8.add("none");
                ___3rdCaptureTmp[(int) 16] = new BFiniteType("$anonType$92", ___3rdCaptureTmpVal8);
                ___3rdCaptureTmp[(int) 17] = ___init.$type$BFutureType;
                Set ___3rdCaptureTmpVal9 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal9.add("json");
                ___3rdCaptureTmp[(int) 18] = new BFiniteType("$anonType$100", ___3rdCaptureTmpVal9);
                ___3rdCaptureTmp[(int) 19] = ___init.$type$Self;
                Set ___3rdCaptureTmpVal10 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal10.add("typedesc");
                ___3rdCaptureTmp[(int) 20] = new BFiniteType("$anonType$101", ___3rdCaptureTmpVal10);
                Set ___3rdCaptureTmpVal11 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal11.add("xml");
                ___3rdCaptureTmp[(int) 21] = new BFiniteType("$anonType$102", ___3rdCaptureTmpVal11);
                ___3rdCaptureTmp[(int) 22] = ___init.$type$BServiceType;
                ___3rdCaptureTmp[(int) 23] = ___init.$type$BFiniteType;
                ___3rdCaptureTmp[(int) 24] = ___init.$type$BTableType;
                ___3rdCaptureTmp[(int) 25] = ___init.$type$BStreamType;
                Set ___3rdCaptureTmpVal12 = new LinkedHashSet<>();
                ___3rdCaptureTmpVal12.add("decimal");
                ___3rdCaptureTmp[(int) 26] = new BFiniteType("$anonType$95", ___3rdCaptureTmpVal12);
                ___3rdCaptureTmp[(int) 27] = BTypes.typeNull;
                // Every index from 0 to 27 is assigned above, so no null BType goes into the union
                // built here.
                MapUtils.handleMapStore(this, "types", new ArrayValue(new BArrayType(
                        new BUnionType(___3rdCaptureTmp), (int) 4294967295L), ___3rdCapture));


                MapUtils.handleMapStore(this, "versionValue", new Name(___init.$type$Name));
                o = null;
                i = 0;

            case 1:
                i = 1;
            case 2:
                i = 2;
                break;
            case 3:
                break;
            // Reached only when i is outside 0–3, which can come only from a restored state; the
            // frame captures every local so a later call can restore them.
            default:
                // Save locals and state so the strand can resume later
                Package___init_Frame ___frame = new Package___init_Frame();
                ___frame._1 = __rhsVar7;
                ___frame._2 = __rhsVar8;
                ___frame._3 = __rhsVar9;
                ___frame._4 = __rhsVar10;
                ___frame._5 = __rhsVar11;
                ___frame._6 = __rhsVar12;
                ___frame._7 = __rhsVar13;
                ___frame._8 = __rhsVar14;
                ___frame._9 = __rhsVar15;
                ___frame._10 = __rhsVar16;
                ___frame._11 = __rhsVar17;
                ___frame._12 = __rhsVar18;
                ___frame._13 = __rhsVar19;
                ___frame._14 = __rhsVar20;
                ___frame._15 = __rhsVar21;
                ___frame._16 = __rhsVar22;
                ___frame._17 = __rhsVar23;
                ___frame._18 = __rhsVar24;
                ___frame._19 = __rhsVar25;
                ___frame._20 = __rhsVar26;
                ___frame._21 = __rhsVar27;
                ___frame._22 = __rhsVar28;
                ___frame._23 = __rhsVar29;
                ___frame._24 = __rhsVar30;
                ___frame._25 = __rhsVar31;
                ___frame._26 = __rhsVar32;
                ___frame.state = i;
                // Post-increment push: with resumeIndex 0 the frame lands in frames[0] and
                // resumeIndex becomes 1; returning here skips both the map stores and the final
                // state update.
                _ballerinaStrand.frames[_ballerinaStrand.resumeIndex++] = ___frame;
                return;
        }
        // Every path that leaves the switch through a break ends with state 3.
        i = 3;
    }

    /**
     * binaryList is passed straight to MapValueImpl as this map's type.
     */
    public Package(BType binaryList) {
        super(binaryList);
        // __init_ runs synchronously inside the constructor on a strand created just for it, so on
        // the state-0 path all seven entries exist by the time construction finishes.
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
