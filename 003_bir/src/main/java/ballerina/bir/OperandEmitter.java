/*
 * Emits one operand: emitOp reads the node's variableDcl.name.value string and prints a
 * one-element array through bir_emitter.print, holding "%ret" when that string is "%0" and the
 * string itself otherwise. Every method taking a Strand follows its resumable-call protocol: a
 * cancelled strand throws, a positive resumeIndex pops a saved frame that restores each local plus
 * a state number, and a yield from print pushes a fresh frame so a later call continues at that
 * same print. The call method routes dynamic invocations by name to __init and emitOp, while get
 * and set accept no field names.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class OperandEmitter extends AbstractObjectValue implements ObjectValue {
    public void emitOp(Strand strand, MapValue node, boolean nested, String indent, boolean useIndent) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front so the whole set can be copied into and out of
        // OperandEmitter_emitOpFrame when the strand suspends.
        String emptyIndent = null;
        String name = null;
        MapValue nameNode = null;
        MapValue dcl = null;
        MapValue root = null;
        String dclKey = null;
        String nameKey = null;
        String valueKey = null;
        String placeholder = null;
        boolean matched = false;
        ArrayValue retArray = null;
        long retSize = 0;
        Object retItem = null;
        String retName = null;
        long retIndex = 0;
        Object retNull = null;
        ArrayValue dclArray = null;
        long dclSize = 0;
        Object dclItem = null;
        String dclValue = null;
        MapValue nameNode2 = null;
        MapValue dcl2 = null;
        MapValue node2 = null;
        String dclKey2 = null;
        String nameKey2 = null;
        String valueKey2 = null;
        long dclIndex = 0;
        Object dclNull = null;
        Object pending = null;
        int state = 0;
        // Parameters are overwritten from the frame as well, so a resumed call works on the node
        // it started with, not the arguments passed this time.
        if (strand.resumeIndex > 0) {
            OperandEmitter_emitOpFrame frame =
                    (OperandEmitter_emitOpFrame) strand.frames[--strand.resumeIndex];
            node = frame._1;
            nested = frame._syn0;
            indent = frame._2;
            useIndent = frame._syn1;
            emptyIndent = frame._3;
            name = frame._4;
            nameNode = frame._5;
            dcl = frame._6;
            root = frame._7;
            dclKey = frame._8;
            nameKey = frame._9;
            valueKey = frame._10;
            placeholder = frame._11;
            matched = frame._12;
            retArray = frame._13;
            retSize = frame._14;
            retItem = frame._15;
            retName = frame._16;
            retIndex = frame._17;
            retNull = frame._18;
            dclArray = frame._19;
            dclSize = frame._20;
            dclItem = frame._21;
            dclValue = frame._22;
            nameNode2 = frame._23;
            dcl2 = frame._24;
            node2 = frame._25;
            dclKey2 = frame._26;
            nameKey2 = frame._27;
            valueKey2 = frame._28;
            dclIndex = frame._29;
            dclNull = frame._30;
            pending = frame._31;
            state = frame.state;
        }
        Object spare = null;
        // Any break out of this labelled block means the call must suspend; every path that
        // finishes returns before the frame-saving code below.
        suspend: {
            // This reset runs after the frame is restored, so a resumed call with useIndent false
            // also gets an empty indent.
            if (!useIndent) {
                emptyIndent = "";
                indent = emptyIndent;
            }
            // State 0 is a fresh call; states 3 and 7 mark the two print calls, so a resumed call
            // jumps straight back to the print that yielded.
            switch (state) {
                case 0:
                    root = node;
                    dclKey = "variableDcl";
                    // Each lookup result is cast, so a variableDcl that is not a MapValue, or a
                    // name value that is not a String, raises ClassCastException.
                    dcl = (MapValue) root.getOrThrow(dclKey);
                    nameKey = "name";
                    nameNode = (MapValue) dcl.getOrThrow(nameKey);
                    valueKey = "value";
                    name = (String) nameNode.getOrThrow(valueKey);
                    placeholder = "%0";
                    // Example: a name value of "%0" sets matched to true and the printed array
                    // holds "%ret"; a value of "x" prints an array holding "x".
                    matched = TypeChecker.isEqual(name, placeholder);
                case 1:
                    if (matched) {
                        retSize = -1;
                        // Casting 4294967295L to int keeps the low 32 bits, giving -1, the same
                        // value passed here as the initial size.
                        retArray = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeAny, (int) 4294967295L), retSize);
                        retName = "%ret";
                        retItem = retName;
                        retIndex = 0;
                        Lists.add(retArray, retIndex, retItem);
                        retNull = null;
                        // Leaves the switch to reach the state 3 print below instead of falling
                        // into the non-matching branch.
                        break;
                    }
                    dclSize = -1;
                    dclArray = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeAny, (int) 4294967295L), dclSize);
                    // The name is read from node a second time rather than reused from name,
                    // yielding the same string for the array.
                    node2 = node;
                    dclKey2 = "variableDcl";
                    dcl2 = (MapValue) node2.getOrThrow(dclKey2);
                    nameKey2 = "name";
                    nameNode2 = (MapValue) dcl2.getOrThrow(nameKey2);
                    valueKey2 = "value";
                    dclValue = (String) nameNode2.getOrThrow(valueKey2);
                    dclItem = dclValue;
                    dclIndex = 0;
                    Lists.add(dclArray, dclIndex, dclItem);
                    dclNull = null;
                case 6:
                case 7:
                    // State is set before print so that, if print yields, the saved frame resumes
                    // at case 7 and re-enters print without rebuilding the array.
                    state = 7;
                    bir_emitter.print(strand, dclArray, true);
                    if (strand.yield) {
                        break suspend;
                    }
                // Reached only when print finished without yielding, so nothing is left to do.
                case 8:
                case 9:
                    return;
                // Resuming at state 2 or 3 breaks to the retArray print, reusing the array
                // restored from the frame.
                case 2:
                case 3:
                    break;
                // These states have no work left, so a resume at any of them returns at once.
                case 4:
                case 5:
                case 10:
                case 11:
                case 12:
                case 13:
                    return;
                // Any other state goes straight to saving a frame, pushing the restored locals
                // back unchanged.
                default:
                    break suspend;
            }
            state = 3;
            bir_emitter.print(strand, retArray, true);
            if (strand.yield) {
                break suspend;
            }
            return;
        }
        // Save all locals so the strand can resume this call after yielding.
        OperandEmitter_emitOpFrame frame = new OperandEmitter_emitOpFrame();
        frame._1 = node;
        frame._syn0 = nested;
        frame._2 = indent;
        frame._syn1 = useIndent;
        frame._3 = emptyIndent;
        frame._4 = name;
        frame._5 = nameNode;
        frame._6 = dcl;
        frame._7 = root;
        frame._8 = dclKey;
        frame._9 = nameKey;
        frame._10 = valueKey;
        frame._11 = placeholder;
        frame._12 = matched;
        frame._13 = retArray;
        frame._14 = retSize;
        frame._15 = retItem;
        frame._16 = retName;
        frame._17 = retIndex;
        frame._18 = retNull;
        frame._19 = dclArray;
        frame._20 = dclSize;
        frame._21 = dclItem;
        frame._22 = dclValue;
        frame._23 = nameNode2;
        frame._24 = dcl2;
        frame._25 = node2;
        frame._26 = dclKey2;
        frame._27 = nameKey2;
        frame._28 = valueKey2;
        frame._29 = dclIndex;
        frame._30 = dclNull;
        frame._31 = pending;
        frame.state = state;
        // Pushes the frame and advances resumeIndex; a later call on this strand with resumeIndex
        // above zero pops it back.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Does no work beyond the strand checks: states 0 to 3 return, and any other state re-pushes
     * its frame.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            OperandEmitter___initFrame frame =
                    (OperandEmitter___initFrame) strand.frames[--strand.resumeIndex];
            saved = frame._1;
            state = frame.state;
        }
        Object spare = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: push the frame back so the strand can resume it.
                OperandEmitter___initFrame frame = new OperandEmitter___initFrame();
                frame._1 = saved;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        {
            return;
        }
    }

    /**
     * Unlike the map values, construction here runs no initializer; __init runs only when invoked,
     * for example through call.
     */
    public OperandEmitter(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand);
                return null;
            case "emitOp":
                // Arguments are cast by position; the Boolean casts unbox into emitOp's boolean
                // parameters, so a null in slot 1 or 3 throws NullPointerException.
                this.emitOp(strand, (org.ballerinalang.jvm.values.MapValue) args[(int) 0],
                            (java.lang.Boolean) args[(int) 1],
                            (java.lang.String) args[(int) 2],
                            (java.lang.Boolean) args[(int) 3]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);

        }
    }

    /**
     * The switch has only a default case, so every name throws.
     */
    @Override
    public Object get(String name) {
        int hashCode = name.hashCode();
        switch (hashCode) {
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the switch, so its checks apply first; a name that passes
        // them still throws below.
        checkFieldUpdate(name, value);
        int hashCode = name.hashCode();
        switch (hashCode) {
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
