// Stand-in for the runtime's BTypes, written from its callers in this repository.
package org.ballerinalang.jvm.types;

/**
 * The built-in types. Each is one object, compared by identity.
 */
public class BTypes {
    public static final BType typeInt = new Builtin("int");
    public static final BType typeByte = new Builtin("byte");
    public static final BType typeFloat = new Builtin("float");
    public static final BType typeDecimal = new Builtin("decimal");
    public static final BType typeString = new Builtin("string");
    public static final BType typeBoolean = new Builtin("boolean");
    public static final BType typeNull = new Builtin("()");
    public static final BType typeAny = new Builtin("any");
    public static final BType typeAnydata = new Builtin("anydata");
    public static final BType typeJSON = new Builtin("json");
    public static final BType typeXML = new Builtin("xml");
    public static final BType typeError = new Builtin("error");
    public static final BType typeTypedesc = new Builtin("typedesc");
    public static final BType typeAnyService = new Builtin("service");

    /**
     * Every built-in type here shares this one class, unlike the runtime, which gives each its own
     * type class.
     */
    private static final class Builtin extends BType {
        Builtin(String name) {
            super(name, null);
        }
    }
}
