// Stand-in for the io native ReadlnAny, written from its caller ballerina.io.read.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import org.ballerinalang.jvm.Strand;

public class ReadlnAny {
    private static BufferedReader console;

    /** Prints the prompt, if any, and gives the next line of standard input ("" at its end). */
    public static synchronized String readln(Strand strand, Object prompt) {
        if (prompt != null) {
            System.out.print(prompt);
            System.out.flush();
        }
        if (console == null) {
            console = new BufferedReader(new InputStreamReader(System.in));
        }
        try {
            String line = console.readLine();
            return line == null ? "" : line;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
