package ballerina.cache;

/**
 * Saved locals of the cleanup service's __init: one value and the state it resumes at.
 */
public class _anonService_0__service_1___initFrame {
    public Object _1;
    public int state;
}
