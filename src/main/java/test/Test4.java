/*
 * Splits a file name on dots and prints the last piece, which gives png for a.png.
 */
package test;

import java.io.IOException;

public class Test4
{
    public static void main(String[] args)
    throws IOException
    {
        String filename = "a.png";
        String[] filenameParts = filename.split("\\.");
        System.out.println(filenameParts[filenameParts.length-1]);

    }
}
