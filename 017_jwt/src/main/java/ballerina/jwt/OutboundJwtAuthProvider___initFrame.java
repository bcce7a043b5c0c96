/*
 * Holds the state that __init saves when it pauses: config and validate keep the jwtIssuerConfig
 * and createBalCtx arguments, and state is the resume point.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.ObjectValue;

public class OutboundJwtAuthProvider___initFrame {
    public Object spare;
    public Object config;
    public boolean validate;
    public Object pending;
    public ObjectValue self;
    public String key;
    public Object check;
    public int state;
}
