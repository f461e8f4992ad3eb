/*
 * Runs each program's main with no arguments and compares everything it printed, so any extra
 * output or a missing trailing newline fails the test.
 */
package test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import test.hashmaps.WS;

public class ProgramsTest
{
    /**
     * One empty argument array is shared by every main called here.
     */
    private static final String[] NONE = new String[0];

    @Test
    public void test4PrintsTheExtension() throws Throwable
    {
        assertEquals("png\n", Captured.output(() -> Test4.main(NONE)));
    }

    @Test
    public void test5PrintsTheRootsContentSize() throws Throwable
    {
        assertEquals("3\n", Captured.output(() -> Test5.main(NONE)));
    }

    @Test
    public void test7PrintsTheConstantThroughB() throws Throwable
    {
        assertEquals("jj\n", Captured.output(() -> Test7.main(NONE)));
    }

    @Test
    public void wsGivesAnOrderedMapAndItsMainDoesNothing() throws Throwable
    {
        assertEquals("{test=test}", new WS().get().toString());
        assertEquals("", Captured.output(() -> WS.main(NONE)));
    }
}
