/*
 * Exposes built-in value operations as static entry points. Each method passes the strand and its
 * value, error or typedesc argument to the matching helper in org.ballerinalang.utils and returns
 * that helper's result unchanged. The boolean reschedule flags are accepted but no method here
 * reads them.
 */
package ballerina.utils;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.utils.Clone;
import org.ballerinalang.utils.Convert;
import org.ballerinalang.utils.Detail;
import org.ballerinalang.utils.Freeze;
import org.ballerinalang.utils.IsFrozen;
import org.ballerinalang.utils.Iterate;
import org.ballerinalang.utils.Length;
import org.ballerinalang.utils.Next;
import org.ballerinalang.utils.Reason;
import org.ballerinalang.utils.SimpleValueConvert;
import org.ballerinalang.utils.Stamp;

public class built_in_methods {

	public static Object clone(Strand strand, Object value, boolean reschedule) {
		Object result = Clone.clone(strand, value);
		return result;
	}

	/**
	 * Arguments come as typedesc, flag, value, flag; only the typedesc and the value reach Stamp,
	 * in that order.
	 */
	public static Object stamp(Strand strand, TypedescValue type, boolean reschedule, Object value, boolean reschedule1) {
		Object result = Stamp.stamp(strand, type, value);
		return result;
	}

	public static Object convert(Strand strand, TypedescValue type, boolean reschedule, Object value,
			boolean reschedule1) {
		Object result = Convert.convert(strand, type, value);
		return result;
	}

	/**
	 * Same argument layout as convert, routed through SimpleValueConvert instead.
	 */
	public static Object simpleValueConvert(Strand strand, TypedescValue type, boolean reschedule, Object value,
			boolean reschedule1) {
		Object result = SimpleValueConvert.simpleValueConvert(strand, type, value);
		return result;
	}

	public static Object freeze(Strand strand, Object value, boolean reschedule) {
		Object result = Freeze.freeze(strand, value);
		return result;
	}

	public static boolean isFrozen(Strand strand, Object value, boolean reschedule) {
		boolean result = IsFrozen.isFrozen(strand, value);
		return result;
	}

	/**
	 * Only ErrorValue arguments reach Reason; the result is a String, while detail returns any
	 * Object.
	 */
	public static String reason(Strand strand, ErrorValue error, boolean reschedule) {
		String result = Reason.reason(strand, error);
		return result;
	}

	public static Object detail(Strand strand, ErrorValue error, boolean reschedule) {
		Object result = Detail.detail(strand, error);
		return result;
	}

	public static Object iterate(Strand strand, Object value, boolean reschedule) {
		Object result = Iterate.iterate(strand, value);
		return result;
	}

	/**
	 * The helper's count is returned as a long.
	 */
	public static long length(Strand strand, Object value, boolean reschedule) {
		long result = Length.length(strand, value);
		return result;
	}

	public static Object next(Strand strand, Object value, boolean reschedule) {
		Object result = Next.next(strand, value);
		return result;
	}
}
