/*
 * Calls the attachment test service through its generated Axis stub instead of a hand-built SOAP
 * message. A zip file, named by the package.zip system property or a default path, is read into
 * memory and attached to the stub. testAttach then sends it, and the entry names it returns are
 * printed. Finally the attachments of the reply are read back from the stub, and each one's
 * content type and data handler name are printed.
 */
package test;

import com.twmacinta.util.MD5InputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.activation.DataHandler;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPException;

import org.apache.axis.AxisFault;

import test.WSTestPkg.WSTestServiceLocator;
import test.WSTestPkg.WSTestSoapBindingStub;

import r2q2.util.streams.StreamCopier;

public class WSClientTest2
{
    public static void main(String[] args)
    throws AxisFault, MalformedURLException, FileNotFoundException, IOException, SOAPException
    {
        WSTestServiceLocator loc = new WSTestServiceLocator();
        WSTestSoapBindingStub stub = new WSTestSoapBindingStub(new URL("http://localhost:8080/axis/services/WSTest"),loc);

        MD5InputStream is = new MD5InputStream(new FileInputStream(new File(System.getProperty("package.zip", "C:\\jdeveloper\\jdev\\mywork\\R2Q2_2\\webapp\\package.zip"))));
        byte[] zip = StreamCopier.copyToByteArray(is);

        ByteArrayDataSource bads = new ByteArrayDataSource("package.zip",zip, "application/zip");
        stub.addAttachment(new DataHandler(bads));

        String[] test1 = stub.testAttach();
        for (int i=0; i<test1.length;i++)
        {
            System.out.println(test1[i]);
        }
        // This is read after testAttach because the stub exposes the attachments of the response
        // it last received.
        Object[] test2 = stub.getAttachments();
        for (int i=0;i<test2.length;i++)
        {
            System.out.println(((AttachmentPart)test2[i]).getContentType()+":"+((AttachmentPart)test2[i]).getDataHandler().getName());
        }
    }
}
