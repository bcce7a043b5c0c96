package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Sorts named nodes (fields, functions) by the hash of their names, for the string switches of the
 * generated value classes. Here only its construction: the sort (sortByHash and its helpers) comes
 * with the second part of the backend, which generates those classes.
 */
public class NodeSorter extends AbstractObjectValue implements ObjectValue {

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            NodeSorter___initFrame frame = (NodeSorter___initFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                return;
            default:
                break;
        }
        NodeSorter___initFrame frame = new NodeSorter___initFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public NodeSorter(BObjectType type) {
        super(type);
    }

    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
