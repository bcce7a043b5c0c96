package ballerina.bir;

/**
 * Locals of emitType kept while its strand is suspended: the index of the part being emitted.
 */
public class TypeEmitter_emitTypeFrame {
    public long _0;
}
