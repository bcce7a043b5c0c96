/*
 * Backs a runtime object through name-based field access: get and set switch on the field name,
 * set first passes the name and value to checkFieldUpdate, and integer fields are converted with
 * TypeChecker.anyToInt before storage. Any unknown name throws BLangRuntimeException, and call
 * throws it for every name.
 */
package ballerina.socket;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for the socket {@code Caller} type; it exposes its fields but no methods.
 */
public class Caller extends AbstractObjectValue implements ObjectValue {

	/* fields in the object */
	MapValue config;
	/**
	 * Ports and id are held as long because set always converts incoming values through anyToInt.
	 */
	long remotePort;
	long localPort;
	Object remoteAddress;
	Object localAddress;
	long id;

	public Caller(BObjectType type) {
		super(type);
	}

	@Override
	public Object call(Strand strand, String name, Object[] args) {
		switch (name.hashCode()) {

			default:
				throw new BLangRuntimeException("No such field or method: " + name);

		}

	}

	@Override
	public Object get(String name) {
		switch (name) {

			case "config":
				return this.config;

			case "remotePort":
				// The primitive long is autoboxed to Long when returned as Object.
				return this.remotePort;

			case "localPort":
				return this.localPort;

			case "remoteAddress":
				return this.remoteAddress;

			case "localAddress":
				return this.localAddress;

			case "id":
				return this.id;

			default:
				throw new BLangRuntimeException("No such field or method: " + name);

		}

	}

	@Override
	public void set(String name, Object value) {
		// Runs before the switch, so if checkFieldUpdate throws, no field is assigned; an unknown
		// name reaches the default branch only after this check.
		checkFieldUpdate(name, value);
		switch (name) {

			case "config":
				// Throws ClassCastException if the value is not a MapValue.
				this.config = (MapValue)value;
				;
				return;

			case "remotePort":
				this.remotePort = (long) TypeChecker.anyToInt(value);
				;
				return;

			case "localPort":
				this.localPort = (long) TypeChecker.anyToInt(value);
				;
				return;

			case "remoteAddress":
				this.remoteAddress = value;
				;
				return;

			case "localAddress":
				this.localAddress = value;
				;
				return;

			case "id":
				this.id = (long) TypeChecker.anyToInt(value);
				;
				return;

			default:
				throw new BLangRuntimeException("No such field or method: " + name);

		}

	}

}
