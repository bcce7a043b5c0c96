package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Locals of readPosition kept while its strand is suspended: the position read so far, and in
 * state the number of its fields read.
 */
public class BirChannelReader_readPositionFrame {
    public MapValue _0;
    public int state;
}
