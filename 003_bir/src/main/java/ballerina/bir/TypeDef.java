/*
 * A map value that fills in its own name, flags, typeValue and attachedFuncs entries when it is
 * constructed. The constructor runs the init routine on a new strand. On a fresh run, state 0
 * builds a 27-member union type and stores the result of casting the string "()" to it. A resumed
 * run first pops a TypeDef___init_Frame to restore fifteen locals and the state. Any state outside
 * 0 to 3 saves them all again and returns.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TypeDef extends MapValueImpl implements MapValue {

	public void __init_(Strand strand) {
		
	
		// This runs before the cancellation check, so even a cancelled strand has its channel
		// details updated with an empty array.
		strand.updateChannelDetails(new ChannelDetails[0]);

		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
	


	MapValue map = null;
	MapValue map1 = null;
	String text = null;
	long number = 0l;
	MapValue map2 = null;
	String text1 = null;
	Object object = null;
	String text2 = null;
	MapValue map3 = null;
	String text3 = null;
	Object object1 = null;
	Object object2 = null;
	MapValue map4 = null;
	String text4 = null;
	Object object3 = null;
	int state = 0;
	// resume from the frame saved when the strand was suspended
	if (strand.resumeIndex > 0) {
		// The pre-decrement pops the top frame. resumeIndex sits one past the last saved slot,
		// which is why it must be greater than zero here.
		TypeDef___init_Frame frame = (TypeDef___init_Frame) strand.frames[--strand.resumeIndex];
		map = frame._1;
		map1 = frame._2;
		text = frame._3;
		number = frame._4;
		map2 = frame._5;
		text1 = frame._6;
		object = frame._7;
		text2 = frame._8;
		map3 = frame._9;
		text3 = frame._10;
		object1 = frame._11;
		object2 = frame._12;
		map4 = frame._13;
		text4 = frame._14;
		object3 = frame._15;
		state = frame.state;
	}

	Object syncCallerResult0 = null;
	switch (state) {
		case 0:
			MapUtils.handleMapStore(this, "name", new Name(___init.$type$Name));
			MapUtils.handleMapStore(this, "flags", 1024L);
			String nilValue = "()";
			// union of all the type kinds a type definition can hold
			BType[] types = new BType[27];
			// Thirteen members are finite types holding one string each, at indices 0 to 6, 15,
			// 16, 18, 20, 21 and 26. The other fourteen come from static type fields of ___init.
			// Each finite member gets its own new set, so no two members share a value set.
			Set intSet = new LinkedHashSet<>();
			intSet.add("int");
			types[0] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$94", intSet);
			Set booleanSet = new LinkedHashSet<>();
			booleanSet.add("boolean");
			types[1] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$97", booleanSet);
			Set anySet = new LinkedHashSet<>();
			anySet.add("any");
			types[2] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$90", anySet);
			Set nilSet = new LinkedHashSet<>();
			nilSet.add("()");
			types[3] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$93", nilSet);
			Set byteSet = new LinkedHashSet<>();
			byteSet.add("byte");
			types[4] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$99", byteSet);
			Set floatSet = new LinkedHashSet<>();
			floatSet.add("float");
			types[5] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$96", floatSet);
			Set stringSet = new LinkedHashSet<>();
			stringSet.add("string");
			types[6] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$98", stringSet);
			types[7] = ___init.$type$BUnionType;
			types[8] = ___init.$type$BTupleType;
			types[9] = ___init.$type$BInvokableType;
			types[10] = ___init.$type$BArrayType;
			types[11] = ___init.$type$BRecordType;
			types[12] = ___init.$type$BObjectType;
			types[13] = ___init.$type$BMapType;
			types[14] = ___init.$type$BErrorType;
			Set anydataSet = new LinkedHashSet<>();
			anydataSet.add("anydata");
			types[15] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$91", anydataSet);
			Set noneSet = new LinkedHashSet<>();
			noneSet.add("none");
			types[16] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$92", noneSet);
			types[17] = ___init.$type$BFutureType;
			Set jsonSet = new LinkedHashSet<>();
			jsonSet.add("json");
			types[18] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$100", jsonSet);
			types[19] = ___init.$type$Self;
			Set typedescSet = new LinkedHashSet<>();
			typedescSet.add("typedesc");
			types[20] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$101", typedescSet);
			Set xmlSet = new LinkedHashSet<>();
			xmlSet.add("xml");
			types[21] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$102", xmlSet);
			types[22] = ___init.$type$BServiceType;
			types[23] = ___init.$type$BFiniteType;
			types[24] = ___init.$type$BTableType;
			types[25] = ___init.$type$BStreamType;
			Set decimalSet = new LinkedHashSet<>();
			decimalSet.add("decimal");
			types[26] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$95", decimalSet);
			// The cast value is the string "()". That equals the single value of the finite type
			// at index 3, built from nilSet. Removing that member would leave no finite member
			// whose set holds "()".
			MapUtils.handleMapStore(this, "typeValue",
					TypeChecker.checkCast(nilValue, new org.ballerinalang.jvm.types.BUnionType(types)));
			MapUtils.handleMapStore(this, "attachedFuncs", null);
		// Case 0 has no break. After storing the fields it falls into the shared break for states
		// 1 to 3, and the routine ends without saving a frame.
		case 1:
		case 2:
		case 3:
			break;
		default:
			// This is reached only from a resumed frame whose state lies outside 0 to 3, since
			// state is otherwise 0. The locals are saved into the same slots they were restored
			// from.
			TypeDef___init_Frame frame = new TypeDef___init_Frame();
			frame._1 = map;
			frame._2 = map1;
			frame._3 = text;
			frame._4 = number;
			frame._5 = map2;
			frame._6 = text1;
			frame._7 = object;
			frame._8 = text2;
			frame._9 = map3;
			frame._10 = text3;
			frame._11 = object1;
			frame._12 = object2;
			frame._13 = map4;
			frame._14 = text4;
			frame._15 = object3;
			frame.state = state;
			// The post-increment pushes the frame at the current top and leaves resumeIndex one
			// past it, matching the pre-decrement pop above.
			strand.frames[strand.resumeIndex++] = frame;
			return;
	}
}

public TypeDef(BType type) {
	        
            super(type);
            // super(type) must run first so the map exists before __init_ stores into it. Each
            // instance gets its own Scheduler and Strand rather than sharing one.
            __init_(new Strand(new Scheduler(4, false)));
        
}
}
