/*
 * Reads a zip file from disk, attaches it to a SOAP call and asks the remote unpacking service to
 * unpack it, then prints the returned file list. The zip path comes from the package.zip system
 * property and falls back to a fixed default. The attachment has to be added to the stub before
 * unpack is called so that it travels with that request.
 */
package test;

import com.twmacinta.util.MD5InputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import javax.activation.DataHandler;

import org.apache.axis.client.Service;

import r2q2.content.ws.ContentUnpackerServiceLocator;
import r2q2.content.ws.ContentUnpackerSoapBindingStub;
import r2q2.content.ws.EncodedFileList;

public class ContentUnpackerTest
{

    public static void main(String[] args)
    throws IOException
    {
        Service loc = new ContentUnpackerServiceLocator();
        ContentUnpackerSoapBindingStub stub = new ContentUnpackerSoapBindingStub(new URL("http://localhost:8080/axis/services/ContentUnpacker"),loc);

        MD5InputStream is = new MD5InputStream(new FileInputStream(new File(System.getProperty("package.zip", "Z:\\Research Projects\\R2Q2\\All Design and Build Documentation\\Code backup\\JordanWorkspace\\r2q2trunk\\qti\\package.zip"))));
        byte[] zip = r2q2.util.streams.StreamCopier.copyToByteArray(is);

        ByteArrayDataSource bads = new ByteArrayDataSource("package.zip",zip, "application/zip");
        // The attachment is registered on the stub here so Axis sends it with the next call, which
        // is unpack.
        stub.addAttachment(new DataHandler(bads));

        EncodedFileList test1 = stub.unpack("choice.xml","http://localhost:8080/axis/content/");
        System.out.println(test1);
    }
}
