/*
 * Starts one in-process Axis server for the whole class and points the services' folders into a
 * fresh temporary directory through system properties. Each test then writes its zip there and
 * runs a client program through Captured, or calls a locator directly. Because the server runs in
 * the test's own JVM, the services see these properties as well as the clients.
 */
package test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.axis.AxisFault;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import test.WSTestPkg.WSTestServiceLocator;
import test.test3.ws.Test6ServiceLocator;

/**
 * Starts the Axis server on port 8080 with the project's server-config.wsdd, as README does, and
 * runs the clients against it.
 */
public class ServicesTest
{
    private static SimpleAxisServer server;
    private static File work;
    private static File unzipDir;

    @BeforeClass
    public static void startServer() throws Exception
    {
        work = Files.createTempDirectory("services").toFile();
        unzipDir = new File(work, "unzip");
        unzipDir.mkdir();
        System.setProperty("unzip.dir", unzipDir.getPath() + File.separator);
        // ContentUnpacker reads this when it unpacks, so its files land in work/content, where the
        // unpacking test looks for them.
        System.setProperty("content.dir", new File(work, "content").getPath());
        server = new SimpleAxisServer();
        // Binding throws if port 8080 is already taken, and then no test in the class runs.
        server.setServerSocket(new ServerSocket(8080));
        // The true argument runs the server thread as a daemon, so it cannot keep the JVM alive if
        // stopServer is never reached.
        server.start(true);
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    /** Makes a zip of name, content pairs; a name ending in a slash is a folder. */
    private static String zip(String name, String... entries) throws IOException
    {
        File file = new File(work, name);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        // Entries come in name and content pairs, so an odd count runs off the array; entries are
        // written in the order given.
        for (int i = 0; i < entries.length; i += 2)
        {
            out.putNextEntry(new ZipEntry(entries[i]));
            out.write(entries[i + 1].getBytes("UTF-8"));
        }
        out.close();
        // Each zip made replaces this property, so it always names the most recent zip.
        System.setProperty("package.zip", file.getPath());
        return file.getPath();
    }

    private static String contentPackage() throws IOException
    {
        return zip("package.zip", "choice.xml", "<item/>", "images/", "", "images/a.png", "PNG");
    }

    @Test
    public void wsClientTestWritesTheReturnedFiles() throws Throwable
    {
        byte[] zip = Files.readAllBytes(new File(contentPackage()).toPath());
        // BigInteger with signum 1 keeps the digest positive, and %032x pads it to 32 hex digits,
        // so a digest starting with a zero byte still prints in full.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
        String out = Captured.output(() -> WSClientTest.main(new String[0]));
        assertTrue(out, out.startsWith(md5 + "\n"));
        // The folder entry is listed without a content type, and the png entry is listed with
        // image/png.
        assertTrue(out, out.matches("(?s).*\n[^\n]+:choice.xml\nimages/\nimage/png:images/a.png\n"));
        assertEquals("<item/>", new String(Files.readAllBytes(new File(unzipDir, "choice.xml").toPath()), "UTF-8"));
        assertEquals("PNG", new String(Files.readAllBytes(new File(unzipDir, "images/a.png").toPath()), "UTF-8"));
    }

    @Test
    public void wsClientTestRefusesANameOutsideItsFolder() throws Throwable
    {
        zip("evil.zip", "../evil.txt", "x");
        assertThrows(IOException.class, () -> WSClientTest.main(new String[0]));
        // Resolved against the unzip folder, ../evil.txt would land at work/evil.txt, which must
        // not exist afterwards.
        assertFalse(new File(work, "evil.txt").exists());
    }

    @Test
    public void wsClientTest2PrintsNamesThenAttachments() throws Throwable
    {
        contentPackage();
        String out = Captured.output(() -> WSClientTest2.main(new String[0]));
        assertTrue(out, out.matches("(?s).*choice.xml\nimages/\nimages/a.png\n[^\n]+:[^\n]+\nimage/png:[^\n]+\n"));
    }

    @Test
    public void test6SendsAMapToWS3() throws Throwable
    {
        String out = Captured.output(() -> Test6.main(new String[0]));
        // Only the tail of the output is checked.
        assertTrue(out, out.endsWith("java.util.Vector\njava.lang.String\nkey\njava.util.HashMap\nFin!\n"));
    }

    @Test
    public void locatorsReachTheServices() throws Exception
    {
        assertArrayEquals(new String[0], new WSTestServiceLocator().getWSTest().testAttach());
        HashMap<String, Vector> in = new HashMap<String, Vector>();
        in.put("k", new Vector());
        // The expected reply maps key to a nested map, not to the k entry that was sent.
        assertEquals("{key={fjsk=gjkl}}", new Test6ServiceLocator().getWS3().get(in).toString());
    }

    @Test
    public void contentUnpackerTestListsTheUnpackedFiles() throws Throwable
    {
        contentPackage();
        String out = Captured.output(() -> ContentUnpackerTest.main(new String[0]));
        String base = "http://localhost:8080/axis/content/";
        // The images/ folder entry is missing because ContentUnpacker skips directories. Files
        // follow zip order because it keeps them in a LinkedHashMap, and choice.xml appears once
        // as the main file and again as a file.
        assertEquals("main file: " + base + "choice.xml\nfile: " + base + "choice.xml\nfile: " + base + "images/a.png\n", out);
        assertTrue(new File(work, "content/images/a.png").isFile());
    }

    @Test
    public void contentUnpackerRefusesAZipWithoutTheMainFile() throws Throwable
    {
        zip("nochoice.zip", "images/a.png", "PNG");
        AxisFault fault = assertThrows(AxisFault.class, () -> ContentUnpackerTest.main(new String[0]));
        // ContentUnpacker names the missing main file in its fault string.
        assertTrue(fault.getFaultString().contains("choice.xml"));
    }
}
