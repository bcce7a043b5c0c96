/*
 * Calls the math module's natives directly on a strand and compares them with expected values.
 * Then it checks two scheduler paths: a native resumed after suspension takes the supplied result,
 * and an exception thrown inside a scheduled function ends up as the future's panic.
 */
package ballerina.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.values.FutureValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class MathTest {

    @Test
    void functionsComputeFromModuleInit() {
        OnStrand.run(s -> {
            ___init.ballerina_math__init_(s);
            assertEquals(Math.sqrt(2.0), natives.sqrt(s, 2.0, true));
            // Integer arguments, each with a given flag; 2 to the power 10 is 1024.0.
            assertEquals(1024.0, natives.pow(s, 2, true, 10, true));
            // Floor division rounds −3.5 down to −4, where Java's / would give −3. floorMod agrees
            // with it, since −7 = 2·(−4) + 1.
            assertEquals(-4L, natives.floorDiv(s, -7, true, 2, true));
            assertEquals(1L, natives.floorMod(s, -7, true, 2, true));
            // 2.5 rounds half up to 3.
            assertEquals(3L, natives.round(s, 2.5, true));
            assertEquals(5L, natives.absInt(s, -5, true));
            assertEquals(2.0, natives.log10(s, 100, true));
            assertEquals(Math.atan2(1, 2), natives.atan2(s, 1, true, 2, true));
            // Fifty draws must all fall in [3, 5), so only 3 or 4 pass.
            for (int i = 0; i < 50; i++) {
                long r = natives.randomInRange(s, 3, true, 5, true);
                assertTrue(r >= 3 && r < 5, "out of range: " + r);
            }
            return null;
        });
    }

    @Test
    void ieeeRemainderResumesFromItsFrameWithTheBlockedResult() {
        // Counts runs from inside a lambda that the scheduler calls twice.
        int[] runs = {0};
        FutureValue future = OnStrand.schedule(s -> {
            runs[0]++;
            if (runs[0] == 1) {
                // a native that suspends: the call saves its frame and the scheduler runs it again
                s.yield = true;
                natives.IEEEremainder(s, 10, true, 3, true);
                return null;
            }
            // On the second run the call picks up the suspended one, and returnValue 7.0 is handed
            // back as its result instead of a computed value.
            s.blockedOnExtern = true;
            s.returnValue = 7.0;
            return natives.IEEEremainder(s, 10, true, 3, true);
        });
        // 7.0 is not the real remainder, so it proves the result came from returnValue.
        assertEquals(2, runs[0]);
        assertEquals(7.0, future.result);
        // Without suspension the native computes 10 − 3·3 = 1.0, the quotient 3.33 rounding to 3.
        assertEquals(1.0, OnStrand.run(s -> natives.IEEEremainder(s, 10, true, 3, true)));
    }

    @Test
    void aThrowingFunctionLandsInThePanicOfItsFuture() {
        // Dividing by zero throws ArithmeticException, which the future records instead of passing
        // it to the test.
        FutureValue future = OnStrand.schedule(s -> natives.floorDiv(s, 1, true, 0, true));
        assertInstanceOf(ArithmeticException.class, future.panic);
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.math"));
    }
}
