package ballerina.transactions;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A transaction as the module's initiated and participated maps hold it. The cleanup reads its
 * createdTime, the time in milliseconds at which it was begun; nothing here calls its methods.
 */
public class TwoPhaseCommitTransaction extends AbstractObjectValue implements ObjectValue {

    long createdTime;

    public TwoPhaseCommitTransaction(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "createdTime":
                return createdTime;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "createdTime":
                this.createdTime = TypeChecker.anyToInt(value);
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
