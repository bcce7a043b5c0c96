/*
 * Sorts an array of named nodes in place so that entries whose names have the same String.hashCode
 * sit side by side, ordered by signed hash from low to high. sortByHash starts a recursive
 * quicksort over the whole array. quickSort splits each range with partition, which compares
 * hashes from getHash and moves entries with swap. Every method first refreshes the strand's
 * channel details and throws if the strand is cancelled; when the strand holds saved frames, it
 * pops one to restore its arguments and state. Only state 0 runs the body, and call dispatches
 * each method by name.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Sorts named nodes (fields, functions, type definitions) by the hash of their names, for the
 * string switches of the generated classes: nodes of one hash come next to each other.
 */
public class NodeSorter extends AbstractObjectValue implements ObjectValue {

    /**
     * There are no fields to set up, so state 0 returns at once; a restored frame with any other
     * state is saved again in a fresh frame.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any state is
        // restored or any work is done.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Popping decrements resumeIndex first, so the frame on top of the strand must be this
            // method's frame type, or the cast fails.
            NodeSorter___initFrame frame = (NodeSorter___initFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                return;
            default:
                break;
        }
        // Reached only when a restored frame had a non-zero state: that state goes into a fresh
        // frame, which is pushed, and resumeIndex moves past it.
        NodeSorter___initFrame frame = new NodeSorter___initFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Sorts the nodes in place by the hash of their names.
     */
    public void sortByHash(Strand strand, ArrayValue nodes, boolean nodesGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            NodeSorter_sortByHashFrame frame = (NodeSorter_sortByHashFrame) strand.frames[--strand.resumeIndex];
            // Resuming replaces the caller's arguments with the saved ones, so the saved array is
            // the one that gets sorted.
            nodes = frame.arrayValue1;
            nodesGiven = frame.syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Sorts indexes 0 to size - 1. For an empty array high is -1, and for one element
                // it is 0; in both cases quickSort finds low < high false and nothing moves.
                quickSort(strand, nodes, true, 0L, true, nodes.size() - 1, true);
                return;
            default:
                break;
        }
        NodeSorter_sortByHashFrame frame = new NodeSorter_sortByHashFrame();
        frame.arrayValue1 = nodes;
        frame.syn0 = nodesGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Sorts the nodes from low to high (both included).
     */
    public void quickSort(Strand strand, ArrayValue nodes, boolean nodesGiven, long low, boolean lowGiven, long high,
            boolean highGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            NodeSorter_quickSortFrame frame = (NodeSorter_quickSortFrame) strand.frames[--strand.resumeIndex];
            nodes = frame.arrayValue1;
            nodesGiven = frame.syn0;
            low = frame.longValue2;
            lowGiven = frame.syn1;
            high = frame.longValue3;
            highGiven = frame.syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A range of zero or one entry (low >= high) is already in order, which is what
                // ends the recursion.
                if (low < high) {
                    // After partition, the entry at pivot is in its final place: every entry to
                    // its left has a smaller hash and every entry to its right an equal or larger
                    // one. So the two sides are sorted apart, and the pivot index itself is left
                    // out of both.
                    long pivot = partition(strand, nodes, true, low, true, high, true);
                    quickSort(strand, nodes, true, low, true, pivot - 1, true);
                    quickSort(strand, nodes, true, pivot + 1, true, high, true);
                }
                return;
            default:
                break;
        }
        NodeSorter_quickSortFrame frame = new NodeSorter_quickSortFrame();
        frame.arrayValue1 = nodes;
        frame.syn0 = nodesGiven;
        frame.longValue2 = low;
        frame.syn1 = lowGiven;
        frame.longValue3 = high;
        frame.syn2 = highGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Puts the node at high in its place among the nodes from low to high: those with a smaller
     * hash before it, the others after. Gives its place.
     */
    public long partition(Strand strand, ArrayValue nodes, boolean nodesGiven, long low, boolean lowGiven, long high,
            boolean highGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            NodeSorter_partitionFrame frame = (NodeSorter_partitionFrame) strand.frames[--strand.resumeIndex];
            nodes = frame.arrayValue1;
            nodesGiven = frame.syn0;
            low = frame.longValue2;
            lowGiven = frame.syn1;
            high = frame.longValue3;
            highGiven = frame.syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The last entry of the range is the pivot; its hash is read once and compared
                // with every other entry of the range.
                long pivot = getHash(strand, nodes.getRefValue(high), true);
                // place is the next slot for an entry with a smaller hash; slots low to place - 1
                // always hold such entries. Example, hashes [5, 1, 4, 2, 3] over 0 to 4: the pivot
                // is 3; 1 moves to slot 0 and 2 to slot 1, giving [1, 2, 4, 5, 3] with place 2.
                // The final swap gives [1, 2, 3, 5, 4], and 2 is returned.
                long place = low;
                for (long i = low; i < high; i++) {
                    // The comparison is strict, so entries whose hash equals the pivot's stay at
                    // or after place and end up to the right of the pivot.
                    if (getHash(strand, nodes.getRefValue(i), true) < pivot) {
                        swap(strand, nodes, true, place, true, i, true);
                        place++;
                    }
                }
                // Moves the pivot between the two groups; when no entry was smaller, place is
                // still low and the pivot goes to the start of the range.
                swap(strand, nodes, true, place, true, high, true);
                return place;
            default:
                break;
        }
        NodeSorter_partitionFrame frame = new NodeSorter_partitionFrame();
        frame.arrayValue1 = nodes;
        frame.syn0 = nodesGiven;
        frame.longValue2 = low;
        frame.syn1 = lowGiven;
        frame.longValue3 = high;
        frame.syn2 = highGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Only the save path gets here, and 0 is not a sorted position.
        return 0L;
    }

    /**
     * The hash of the node's name, as the JVM's String.hashCode gives it (what the string
     * switches of the generated classes switch on).
     */
    public long getHash(Strand strand, Object node, boolean nodeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            NodeSorter_getHashFrame frame = (NodeSorter_getHashFrame) strand.frames[--strand.resumeIndex];
            node = frame.object1;
            nodeGiven = frame.syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The node must be a map with a name entry. String.hashCode gives an int, widened
                // to long, so the order is by signed value and negative hashes sort first.
                return main.nameValue(((MapValue) node).get("name")).hashCode();
            default:
                break;
        }
        NodeSorter_getHashFrame frame = new NodeSorter_getHashFrame();
        frame.object1 = node;
        frame.syn0 = nodeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return 0L;
    }

    /**
     * Swaps the nodes at i and j.
     */
    public void swap(Strand strand, ArrayValue nodes, boolean nodesGiven, long i, boolean iGiven, long j,
            boolean jGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            NodeSorter_swapFrame frame = (NodeSorter_swapFrame) strand.frames[--strand.resumeIndex];
            nodes = frame.arrayValue1;
            nodesGiven = frame.syn0;
            i = frame.longValue2;
            iGiven = frame.syn1;
            j = frame.longValue3;
            jGiven = frame.syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The node at i is held aside because the first store overwrites it; when i equals
                // j, both stores write the same node back.
                Object node = nodes.getRefValue(i);
                Lists.add(nodes, i, nodes.getRefValue(j));
                Lists.add(nodes, j, node);
                return;
            default:
                break;
        }
        NodeSorter_swapFrame frame = new NodeSorter_swapFrame();
        frame.arrayValue1 = nodes;
        frame.syn0 = nodesGiven;
        frame.longValue2 = i;
        frame.syn1 = iGiven;
        frame.longValue3 = j;
        frame.syn2 = jGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public NodeSorter(BObjectType type) {
        super(type);
    }

    /**
     * Each argument is cast to its parameter's type, in the order of the parameters after the
     * strand; partition and getHash return their results boxed, the others return null.
     */
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand);
                return null;
            case "sortByHash":
                sortByHash(strand, (ArrayValue) args[0], (Boolean) args[1]);
                return null;
            case "quickSort":
                quickSort(strand, (ArrayValue) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "partition":
                return partition(strand, (ArrayValue) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
            case "getHash":
                return getHash(strand, args[0], (Boolean) args[1]);
            case "swap":
                swap(strand, (ArrayValue) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    /**
     * NodeSorter has no fields, so every name throws here, as it does in set.
     */
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
