/*
 * Holds every local of generateToken while a call is paused, plus state, the step to resume at.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class OutboundJwtAuthProvider_generateTokenFrame {
    public Object spare;
    public String authToken;
    public String empty;
    public Object issuerConfig;
    public Object issuerConfigValue;
    public ObjectValue self;
    public String configKey;
    /**
     * The three flags isConfigMap, isStringToken and isErrorResult, and also isEmptyToken, are
     * stored as booleans. On restore they are turned back into 0 or 1.
     */
    public boolean isConfigMap;
    public Object configCheck;
    public String token;
    public Object authResult;
    public MapValue issuerConfigMap;
    public Object configMapValue;
    public Object tokenResult;
    public boolean isStringToken;
    public Object tokenCheck;
    public String tokenValue;
    public String tokenString;
    public Object tokenObject;
    public String tokenCopy;
    public boolean isErrorResult;
    public Object errorCheck;
    public ErrorValue authError;
    public ErrorValue authErrorCopy;
    public Object errorObject;
    public ErrorValue thrownError;
    public String finalToken;
    public String cachedToken;
    public MapValue authContext;
    public MapValue invocationContext;
    public String contextKey;
    public String tokenKey;
    public String checkToken;
    public String emptyValue;
    public boolean isEmptyToken;
    public String errorMessage;
    public ErrorValue preparedError;
    public Object unusedObject;
    public String unusedString;
    /**
     * Chooses the switch case on resume. For example, 17 re-enters the invocation-context lookup,
     * and 23 re-enters prepareAuthError.
     */
    public int state;
}
