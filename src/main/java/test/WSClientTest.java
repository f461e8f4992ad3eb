/*
 * Sends a zip file as an attachment of a hand-built SOAP message to the attachment test service
 * and rebuilds the unpacked files on disk from the reply. The reply body lists entry names in zip
 * order. A name ending in a slash or backslash becomes a directory; every other name takes the
 * next response attachment and is written to a file of that name. Each name is first resolved
 * under the unzip.dir directory and rejected if it would land outside it, so names and attachments
 * are paired only by order.
 */
package test;

import com.twmacinta.util.MD5InputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

import javax.activation.DataHandler;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPMessage;

import org.apache.axis.message.MessageElement;

import r2q2.util.streams.StreamCopier;

public class WSClientTest
{
    /**
     * Entry names are appended to this as plain text, so it needs a trailing separator for them to
     * land inside it.
     */
    private final static String path = System.getProperty("unzip.dir", "c:\\mytmp\\unzip2\\");

    /**
     * Canonicalises the base and the joined path so that dot-dot segments are resolved, then
     * accepts only the base itself or a path under it. With base /tmp/out and name ../x the file
     * becomes /tmp/x, which lacks the prefix and throws.
     */
    private static File resolveInPath(String filename)
    throws IOException
    {
        String base = new File(path).getCanonicalPath();
        File file = new File(path+filename).getCanonicalFile();
        // The added separator keeps a sibling such as unzip2b from passing as a child of unzip2.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!file.getPath().equals(base) && !file.getPath().startsWith(prefix))
        {
            throw new IOException("Entry is outside the target directory: " + filename);
        }
        return file;
    }
    public static void main(String args[])
    throws Throwable
    {
        SOAPConnection conn = SOAPConnectionFactory.newInstance().createConnection();
        SOAPMessage mess = MessageFactory.newInstance().createMessage();
        mess.getSOAPHeader().detachNode();
        SOAPBody body = mess.getSOAPBody();
        SOAPFactory fact = SOAPFactory.newInstance();
        body.addBodyElement(fact.createName("testAttach"));

        MD5InputStream is = new MD5InputStream(new FileInputStream(new File(System.getProperty("package.zip", "C:\\jdeveloper\\jdev\\mywork\\R2Q2_2\\webapp\\package.zip"))));
        byte[] zip = StreamCopier.copyToByteArray(is);
        // This is printed after copying, since the digest covers only the bytes already read
        // through the stream.
        System.out.println(is.getMD5().asHex());

        ByteArrayDataSource bads = new ByteArrayDataSource("package.zip",zip, "application/zip");

        AttachmentPart ap = mess.createAttachmentPart();
        ap.setDataHandler(new DataHandler(bads));
        mess.addAttachmentPart(ap);

        URL url = new URL("http://localhost:8080/axis/services/WSTest");
        SOAPMessage response = conn.call(mess,url);
        conn.close();
        SOAPBody body2 = response.getSOAPBody();
        Iterator iter = response.getAttachments();
        Iterator iter2 = body2.getChildElements(fact.createName("testAttachResponse"));
        while (iter2.hasNext())
        {
            SOAPBodyElement sbe = (SOAPBodyElement)iter2.next();
            Iterator iter3 = sbe.getChildElements();
            while (iter3.hasNext())
            {
                MessageElement me = (MessageElement)iter3.next();
                Iterator iter4 = me.getChildElements();
                while (iter4.hasNext())
                {
                    MessageElement me1 = (MessageElement)iter4.next();
                    String filename = me1.getValue();
                    // Resolution runs before the directory test, so a directory name that escapes
                    // the base throws as well.
                    File file = resolveInPath(filename);
                    if (filename.endsWith("\\")||filename.endsWith("/"))
                    {
                        System.out.println(filename);
                        file.mkdir();
                    }
                    else
                    {
                        // A reply with fewer attachments than file names makes next throw
                        // NoSuchElementException.
                        AttachmentPart ap2 = (AttachmentPart)iter.next();
                        System.out.println(ap2.getContentType()+":"+filename);
                        StreamCopier.copy(ap2.getDataHandler().getInputStream(),new FileOutputStream(file));
                    }
                }
            }

        }

    }
}
