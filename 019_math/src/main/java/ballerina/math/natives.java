/*
 * Exposes the Ballerina math module's functions to the runtime as static methods that delegate to
 * the nativeimpl classes. Each method takes the calling strand plus a value and a $isNull flag for
 * each argument, and passes the strand and the values straight through. IEEEremainder works
 * differently: it is a resumable state machine. It checks for cancellation, restores its locals
 * from a frame popped off the strand, and calls iEEEremainder. If the strand yields, it pushes a
 * frame holding its locals and state, so a later call on the same strand can continue where it
 * stopped.
 */
package ballerina.math;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.stdlib.math.nativeimpl.AbsFloat;
import org.ballerinalang.stdlib.math.nativeimpl.AbsInt;
import org.ballerinalang.stdlib.math.nativeimpl.Acos;
import org.ballerinalang.stdlib.math.nativeimpl.Asin;
import org.ballerinalang.stdlib.math.nativeimpl.Atan;
import org.ballerinalang.stdlib.math.nativeimpl.Atan2;
import org.ballerinalang.stdlib.math.nativeimpl.Cbrt;
import org.ballerinalang.stdlib.math.nativeimpl.Ceil;
import org.ballerinalang.stdlib.math.nativeimpl.CopySign;
import org.ballerinalang.stdlib.math.nativeimpl.Cos;
import org.ballerinalang.stdlib.math.nativeimpl.Cosh;
import org.ballerinalang.stdlib.math.nativeimpl.Exp;
import org.ballerinalang.stdlib.math.nativeimpl.Expm1;
import org.ballerinalang.stdlib.math.nativeimpl.Exponent;
import org.ballerinalang.stdlib.math.nativeimpl.Floor;
import org.ballerinalang.stdlib.math.nativeimpl.FloorDiv;
import org.ballerinalang.stdlib.math.nativeimpl.FloorMod;
import org.ballerinalang.stdlib.math.nativeimpl.Hypot;
import org.ballerinalang.stdlib.math.nativeimpl.IEEERemainder;
import org.ballerinalang.stdlib.math.nativeimpl.Log;
import org.ballerinalang.stdlib.math.nativeimpl.Log10;
import org.ballerinalang.stdlib.math.nativeimpl.Log1p;
import org.ballerinalang.stdlib.math.nativeimpl.NegateExact;
import org.ballerinalang.stdlib.math.nativeimpl.NextAfter;
import org.ballerinalang.stdlib.math.nativeimpl.NextDown;
import org.ballerinalang.stdlib.math.nativeimpl.NextUp;
import org.ballerinalang.stdlib.math.nativeimpl.Pow;
import org.ballerinalang.stdlib.math.nativeimpl.Random;
import org.ballerinalang.stdlib.math.nativeimpl.RandomInRange;
import org.ballerinalang.stdlib.math.nativeimpl.Rint;
import org.ballerinalang.stdlib.math.nativeimpl.Round;
import org.ballerinalang.stdlib.math.nativeimpl.Scalb;
import org.ballerinalang.stdlib.math.nativeimpl.Signum;
import org.ballerinalang.stdlib.math.nativeimpl.Sin;
import org.ballerinalang.stdlib.math.nativeimpl.Sinh;
import org.ballerinalang.stdlib.math.nativeimpl.Sqrt;
import org.ballerinalang.stdlib.math.nativeimpl.Tan;
import org.ballerinalang.stdlib.math.nativeimpl.Tanh;
import org.ballerinalang.stdlib.math.nativeimpl.ToDegrees;
import org.ballerinalang.stdlib.math.nativeimpl.ToRadians;
import org.ballerinalang.stdlib.math.nativeimpl.Ulp;

/**
 * Every wrapper drops the $isNull flags, so the natives receive only the primitive values, in the
 * order the wrapper declares them.
 */
public class natives {
    public static double exp(Strand strand, double x, boolean x$isNull) {
        return Exp.exp(strand, x);
    }

    /**
     * x goes first and y second; swapping them here would change which operand the native treats
     * as the base.
     */
    public static double pow(Strand strand, double x, boolean x$isNull, double y, boolean y$isNull) {
        return Pow.pow(strand, x, y);
    }

    /**
     * This is the only wrapper with no value parameters; only the strand is forwarded.
     */
    public static double random(Strand strand) {
        return Random.random(strand);
    }

    /**
     * Both bounds are longs and are forwarded as lowerBound then upperBound; any check that lower
     * is below upper happens inside RandomInRange, not here.
     */
    public static long randomInRange(Strand strand, long lowerBound, boolean lowerBound$isNull, long upperBound, boolean upperBound$isNull) {
        return RandomInRange.randomInRange(strand, lowerBound, upperBound);
    }

    public static double sqrt(Strand strand, double x, boolean x$isNull) {
        return Sqrt.sqrt(strand, x);
    }

    public static double absFloat(Strand strand, double x, boolean x$isNull) {
        return AbsFloat.absFloat(strand, x);
    }

    /**
     * Works on long rather than double, so integer and float absolute values go to separate native
     * classes.
     */
    public static long absInt(Strand strand, long x, boolean x$isNull) {
        return AbsInt.absInt(strand, x);
    }

    public static double acos(Strand strand, double x, boolean x$isNull) {
        return Acos.acos(strand, x);
    }

    public static double asin(Strand strand, double x, boolean x$isNull) {
        return Asin.asin(strand, x);
    }

    public static double atan(Strand strand, double x, boolean x$isNull) {
        return Atan.atan(strand, x);
    }

    /**
     * The first value is named x and the second y, and they reach Atan2 in that same order.
     */
    public static double atan2(Strand strand, double x, boolean x$isNull, double y, boolean y$isNull) {
        return Atan2.atan2(strand, x, y);
    }

    public static double cbrt(Strand strand, double x, boolean x$isNull) {
        return Cbrt.cbrt(strand, x);
    }

    public static double ceil(Strand strand, double x, boolean x$isNull) {
        return Ceil.ceil(strand, x);
    }

    public static double copySign(Strand strand, double x, boolean x$isNull, double y, boolean y$isNull) {
        return CopySign.copySign(strand, x, y);
    }

    public static double cos(Strand strand, double x, boolean x$isNull) {
        return Cos.cos(strand, x);
    }

    public static double cosh(Strand strand, double x, boolean x$isNull) {
        return Cosh.cosh(strand, x);
    }

    public static double expm1(Strand strand, double x, boolean x$isNull) {
        return Expm1.expm1(strand, x);
    }

    public static double floor(Strand strand, double x, boolean x$isNull) {
        return Floor.floor(strand, x);
    }

    /**
     * Both operands are long; what happens when y is zero is decided inside FloorDiv, not here.
     */
    public static long floorDiv(Strand strand, long x, boolean x$isNull, long y, boolean y$isNull) {
        return FloorDiv.floorDiv(strand, x, y);
    }

    /**
     * Shares floorDiv's long-only signature and delegates to FloorMod in the same x, y order.
     */
    public static long floorMod(Strand strand, long x, boolean x$isNull, long y, boolean y$isNull) {
        return FloorMod.floorMod(strand, x, y);
    }

    /**
     * Takes a double but returns a long.
     */
    public static long getExponent(Strand strand, double x, boolean x$isNull) {
        return Exponent.getExponent(strand, x);
    }

    public static double hypot(Strand strand, double x, boolean x$isNull, double y, boolean y$isNull) {
        return Hypot.hypot(strand, x, y);
    }

    /**
     * Resumable wrapper around iEEEremainder. On a first call it copies x and y into temporaries
     * and calls the native. If the strand yields, it saves a frame and returns, and a later call
     * with resumeIndex above zero picks up at state 1. Example: x = 5, y = 3 and resumeIndex 0
     * give state 0 and temporaries 5 and 3, then state 1 and a direct call to iEEEremainder(5, 3);
     * without a yield, the result returns at once.
     */
    public static double IEEEremainder(Strand strand, double x, boolean x$isNull, double y, boolean y$isNull) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        // Cancellation is checked on every entry, including resumptions, so a cancelled strand
        // throws before any frame is popped or the native is called.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Starts at 0 because state 1 always recomputes result; the frame's saved result slot is
        // not read back.
        double result = 0;
        
        double tmp_0_1_ = 0;
        double tmp_0_2_ = 0;
        int IEEEremainderState = 0;
        // resumeIndex counts the frames on the strand's stack. Pre-decrementing reads the top
        // frame and leaves the index on the freed slot, which the save at the end refills.
        if (strand.resumeIndex > 0) {
            IEEEremainderFrame frame_2 = (IEEEremainderFrame) strand.frames[--strand.resumeIndex];
            x = frame_2._1;
            x$isNull = frame_2._syn0;
            y = frame_2._2;
            y$isNull = frame_2._syn1;
            tmp_0_1_ = frame_2._3;
            tmp_0_2_ = frame_2._4;
            IEEEremainderState = frame_2.state;
        }

        // The case labels fall through on purpose: state 0 runs setup and then the call, state 1
        // repeats only the call, and states 2 to 5 just return result.
        switch (IEEEremainderState) {
        case 0:
            // Arguments are copied to temporaries so that a resumed run, which skips case 0, still
            // has them from the frame.
            tmp_0_1_ = x;

            tmp_0_2_ = y;

        case 1: 
            // Set before the call, so a frame saved after a yield resumes at the call rather than
            // redoing the setup.
            IEEEremainderState = 1;
            // When the native suspended on an external operation, the resumed run takes its answer
            // from strand.returnValue, converted with TypeChecker.anyToFloat. It then clears the
            // flag so that a later call does not reuse the answer.
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                result = TypeChecker.anyToFloat(strand.returnValue);
            } else {
                // Both null flags are passed as true; iEEEremainder ignores them and forwards only
                // the two doubles.
                result = iEEEremainder(strand, tmp_0_1_, true, tmp_0_2_, true);
            }
            // A yielding native leaves the strand's yield flag set; breaking out skips the return
            // so the frame is saved first.
            if (strand.yield) {
                break;
            }
            
        case 2: 

        case 3: 

        case 4: 
            
        case 5: 
            return result;
        // A state outside 0 to 5 also falls to the frame save, and the method returns 0, since
        // result was never set.
        default:
            break;
        }

        // Save current execution state
        IEEEremainderFrame frame_0 = new IEEEremainderFrame();
        // Captures the arguments, null flags, temporaries and state that the restore block reads
        // back, plus the current result.
        frame_0._0 = result;
        frame_0._1 = x;
        frame_0._syn0 = x$isNull;
        frame_0._2 = y;
        frame_0._syn1 = y$isNull;
        frame_0._3 = tmp_0_1_;
        frame_0._4 = tmp_0_2_;
        frame_0.state = IEEEremainderState;
        // Post-increment pushes onto the slot the pop freed, which keeps pushes and pops balanced
        // across suspend and resume.
        strand.frames[strand.resumeIndex++] = frame_0;
        // While suspended, the method returns whatever result held at the yield.
        return result;
    }

    /**
     * A plain delegate used by IEEEremainder; it is the only method in this class that another
     * method here calls.
     */
    public static double iEEEremainder(Strand strand, double x, boolean x$isNull, double y, boolean y$isNull) {
        return IEEERemainder.iEEEremainder(strand, x, y);
    }

    public static double log(Strand strand, double x, boolean x$isNull) {
        return Log.log(strand, x);
    }

    public static double log10(Strand strand, double x, boolean x$isNull) {
        return Log10.log10(strand, x);
    }

    public static double log1p(Strand strand, double x, boolean x$isNull) {
        return Log1p.log1p(strand, x);
    }

    /**
     * Takes and returns long, unlike the double-based sign helpers below.
     */
    public static long negateExact(Strand strand, long x, boolean x$isNull) {
        return NegateExact.negateExact(strand, x);
    }

    /**
     * start and direction are forwarded in that order; reversing them would move from the other
     * value.
     */
    public static double nextAfter(Strand strand, double start, boolean start$isNull, double direction, boolean direction$isNull) {
        return NextAfter.nextAfter(strand, start, direction);
    }

    public static double nextDown(Strand strand, double d, boolean d$isNull) {
        return NextDown.nextDown(strand, d);
    }

    public static double nextUp(Strand strand, double d, boolean d$isNull) {
        return NextUp.nextUp(strand, d);
    }

    public static double rint(Strand strand, double x, boolean x$isNull) {
        return Rint.rint(strand, x);
    }

    /**
     * Takes a double n and returns a long, so the rounded value crosses from float to integer
     * here.
     */
    public static long round(Strand strand, double n, boolean n$isNull) {
        return Round.round(strand, n);
    }

    /**
     * Mixes a double value with a long scaleFactor; both reach Scalb unchanged.
     */
    public static double scalb(Strand strand, double d, boolean d$isNull, long scaleFactor, boolean scaleFactor$isNull) {
        return Scalb.scalb(strand, d, scaleFactor);
    }

    public static double signum(Strand strand, double d, boolean d$isNull) {
        return Signum.signum(strand, d);
    }

    public static double sin(Strand strand, double x, boolean x$isNull) {
        return Sin.sin(strand, x);
    }

    public static double sinh(Strand strand, double x, boolean x$isNull) {
        return Sinh.sinh(strand, x);
    }

    public static double tan(Strand strand, double x, boolean x$isNull) {
        return Tan.tan(strand, x);
    }

    public static double tanh(Strand strand, double x, boolean x$isNull) {
        return Tanh.tanh(strand, x);
    }

    /**
     * angrad and angdeg are forwarded as they are; the unit conversion happens inside ToDegrees
     * and ToRadians.
     */
    public static double toDegrees(Strand strand, double angrad, boolean angrad$isNull) {
        return ToDegrees.toDegrees(strand, angrad);
    }

    public static double toRadians(Strand strand, double angdeg, boolean angdeg$isNull) {
        return ToRadians.toRadians(strand, angdeg);
    }

    /**
     * Forwards the value named decimal, which is a double here, to Ulp.
     */
    public static double ulp(Strand strand, double decimal, boolean decimal$isNull) {
        return Ulp.ulp(strand, decimal);
    }
}
