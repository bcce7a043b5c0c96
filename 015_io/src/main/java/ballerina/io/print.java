/*
 * Static entry points that forward straight to native io routines: print and println pass the
 * argument array to PrintAny and PrintlnAny, and sprintf returns the result of Sprintf. None of
 * the *Set flags is passed on.
 */
package ballerina.io;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.stdlib.io.nativeimpl.PrintAny;
import org.ballerinalang.stdlib.io.nativeimpl.PrintlnAny;
import org.ballerinalang.stdlib.io.nativeimpl.Sprintf;

public class print {

    public static  void print(Strand strand, ArrayValue args, boolean argsSet) {
        PrintAny.print(strand, args);
    }

    public static  void println(Strand strand, ArrayValue args, boolean argsSet) {
        PrintlnAny.println(strand, args);
    }

    public static String sprintf(Strand strand, String formatString, boolean formatStringSet, ArrayValue args, boolean argsSet) {
        return Sprintf.sprintf(strand, formatString, args);
    }
}
