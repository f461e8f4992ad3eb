/*
 * Swaps System.out for an auto-flushing stream over a byte buffer and restores it in finally, so a
 * throwing program still leaves System.out intact and its exception reaches the caller.
 */
package test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a program and gives back what it printed.
 */
public class Captured
{
    public interface Program
    {
        void run() throws Throwable;
    }

    public static String output(Program program) throws Throwable
    {
        PrintStream old = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try
        {
            program.run();
        }
        finally
        {
            System.setOut(old);
        }
        // The bytes are decoded with the platform default charset.
        return buffer.toString();
    }
}
