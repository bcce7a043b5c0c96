package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Locals of readByteArray kept while its strand is suspended: the bytes read so far and their
 * count.
 */
public class ChannelReader_readByteArrayFrame {
    public ArrayValue _0;
    public long _1;
}
