/*
 * Builds a map value that fills in its own default entries: the constructor runs __init_ on a new
 * Strand, and state 0 of __init_ stores "kind", "varScope", "name" and "typeValue" into this map.
 * Three of those literals first go through TypeChecker.checkCast against types assembled on the
 * spot from single-value finite types and, for typeValue, also from types held on ___init.
 * Seventeen locals can be restored from, and saved to, a VariableDcl___init_Frame on
 * strand.frames, as in the other __init_ methods.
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

public class VariableDcl extends MapValueImpl implements MapValue {
public VariableDcl(BType type) {
super(type);
__init_(new Strand(new Scheduler(4, false)));
}
public void __init_(Strand strand) {
strand.updateChannelDetails(new ChannelDetails[0]);
// Checked before the frame stack is read, so a cancelled strand throws without popping its saved
// frame.
if(strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
// These seventeen locals line up with frame fields _1 to _17 in declaration order; the restore
// block, the save block and VariableDcl___init_Frame must change together.
int state = 0;
Object object1 = null;
String string1 = null;
MapValue map1 = null;
String string2 = null;
Object object2 = null;
Object object3 = null;
String string3 = null;
MapValue map2 = null;
String string4 = null;
MapValue map3 = null;
MapValue map4 = null;
String string5 = null;
Object object4 = null;
String string6 = null;
MapValue map5 = null;
String string7 = null;
Object object5 = null;
// resume from a previously suspended frame
if(strand.resumeIndex > 0) {
        // Pre-decrement pairs with the post-increment on save, so the latest saved frame is read
        // first; a frame of another class on top makes the cast throw.
        VariableDcl___init_Frame frame = (VariableDcl___init_Frame)strand.frames[--strand.resumeIndex];
            object1 = frame._1;
            string1 = frame._2;
            map1 = frame._3;
            string2 = frame._4;
            object2 = frame._5;
            object3 = frame._6;
            string3 = frame._7;
            map2 = frame._8;
            string4 = frame._9;
            map3 = frame._10;
            map4 = frame._11;
            string5 = frame._12;
            object4 = frame._13;
            string6 = frame._14;
            map5 = frame._15;
            string7 = frame._16;
            object5 = frame._17;
            state = frame.state;
    }
Object unusedObject = null;
// State 0 does all the stores and falls through cases 1 and 2 to the break in case 2; state 3
// breaks at once; any other state reaches default, which saves the locals and returns early.
switch(state) {
case 0: {
// The kind default "LOCAL" is the single value of the finite type placed at index 0 of the union
// built below.
String kindValue = "LOCAL";
// Seven slots, one per allowed kind string; every slot is filled, so adding a kind means growing
// this array too.
BType[] kindTypes = new BType[7];
Set localValues = new LinkedHashSet<>();
localValues.add("LOCAL");
kindTypes[0] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$78", localValues);
Set tempValues = new LinkedHashSet<>();
tempValues.add("TEMP");
kindTypes[1] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$79", tempValues);
Set returnValues = new LinkedHashSet<>();
returnValues.add("RETURN");
kindTypes[2] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$80", returnValues);
Set argValues = new LinkedHashSet<>();
argValues.add("ARG");
kindTypes[3] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$81", argValues);
Set globalValues = new LinkedHashSet<>();
globalValues.add("GLOBAL");
kindTypes[4] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$82", globalValues);
Set selfValues = new LinkedHashSet<>();
selfValues.add("SELF");
kindTypes[5] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$83", selfValues);
Set constantValues = new LinkedHashSet<>();
constantValues.add("CONSTANT");
kindTypes[6] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$84", constantValues);
MapUtils.handleMapStore(this, "kind", TypeChecker.checkCast(kindValue, new org.ballerinalang.jvm.types.BUnionType(kindTypes)));
// varScope has one allowed value, so a single finite type is used instead of a union.
String scopeValue = "FUNCTION_SCOPE";
Set functionScopeValues = new LinkedHashSet<>();
functionScopeValues.add("FUNCTION_SCOPE");
MapUtils.handleMapStore(this, "varScope", TypeChecker.checkCast(scopeValue, new org.ballerinalang.jvm.types.BFiniteType("$anonType$86", functionScopeValues)));
// name skips the cast check; a new Name built from ___init.$type$Name is stored directly.
MapUtils.handleMapStore(this, "name", new Name(___init.$type$Name));
String typeValue = "()";
// 27 members: 13 single-string finite types made here and 14 types read from ___init, in a fixed
// order; every index 0 through 26 is assigned before the union is built.
BType[] typeValueTypes = new BType[27];
Set intValues = new LinkedHashSet<>();
intValues.add("int");
typeValueTypes[0] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$94", intValues);
Set booleanValues = new LinkedHashSet<>();
booleanValues.add("boolean");
typeValueTypes[1] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$97", booleanValues);
Set anyValues = new LinkedHashSet<>();
anyValues.add("any");
typeValueTypes[2] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$90", anyValues);
Set nilValues = new LinkedHashSet<>();
nilValues.add("()");
typeValueTypes[3] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$93", nilValues);
Set byteValues = new LinkedHashSet<>();
byteValues.add("byte");
typeValueTypes[4] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$99", byteValues);
Set floatValues = new LinkedHashSet<>();
floatValues.add("float");
typeValueTypes[5] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$96", floatValues);
Set stringValues = new LinkedHashSet<>();
stringValues.add("string");
typeValueTypes[6] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$98", stringValues);
// Slots 7 to 14 reuse type objects held on ___init instead of building new ones, as do slots 17,
// 19 and 22 to 25.
typeValueTypes[7] = ___init.$type$BUnionType;
typeValueTypes[8] = ___init.$type$BTupleType;
typeValueTypes[9] = ___init.$type$BInvokableType;
typeValueTypes[10] = ___init.$type$BArrayType;
typeValueTypes[11] = ___init.$type$BRecordType;
typeValueTypes[12] = ___init.$type$BObjectType;
typeValueTypes[13] = ___init.$type$BMapType;
typeValueTypes[14] = ___init.$type$BErrorType;
Set anydataValues = new LinkedHashSet<>();
anydataValues.add("anydata");
typeValueTypes[15] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$91", anydataValues);
Set noneValues = new LinkedHashSet<>();
noneValues.add("none");
typeValueTypes[16] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$92", noneValues);
typeValueTypes[17] = ___init.$type$BFutureType;
Set jsonValues = new LinkedHashSet<>();
jsonValues.add("json");
typeValueTypes[18] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$100", jsonValues);
typeValueTypes[19] = ___init.$type$Self;
Set typedescValues = new LinkedHashSet<>();
typedescValues.add("typedesc");
typeValueTypes[20] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$101", typedescValues);
Set xmlValues = new LinkedHashSet<>();
xmlValues.add("xml");
typeValueTypes[21] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$102", xmlValues);
typeValueTypes[22] = ___init.$type$BServiceType;
typeValueTypes[23] = ___init.$type$BFiniteType;
typeValueTypes[24] = ___init.$type$BTableType;
typeValueTypes[25] = ___init.$type$BStreamType;
Set decimalValues = new LinkedHashSet<>();
decimalValues.add("decimal");
typeValueTypes[26] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$95", decimalValues);
// Last of the four stores; all run only in state 0, so resuming at a later state skips them.
MapUtils.handleMapStore(this, "typeValue", TypeChecker.checkCast(typeValue, new org.ballerinalang.jvm.types.BUnionType(typeValueTypes)));
Object result = null;
int block = 0;
}
case 1: {
int block = 1;
}
case 2: {
int block = 2;
break;
}
case 3:
break;
default: {
// suspend: save the locals so the strand can resume here
VariableDcl___init_Frame frame = new VariableDcl___init_Frame();
frame._1 = object1;
frame._2 = string1;
frame._3 = map1;
frame._4 = string2;
frame._5 = object2;
frame._6 = object3;
frame._7 = string3;
frame._8 = map2;
frame._9 = string4;
frame._10 = map3;
frame._11 = map4;
frame._12 = string5;
frame._13 = object4;
frame._14 = string6;
frame._15 = map5;
frame._16 = string7;
frame._17 = object5;
frame.state = state;
strand.frames[strand.resumeIndex++] = frame;
return;
}
}
int block = 3;
}
}
