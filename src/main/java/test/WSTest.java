/*
 * Runs inside an Axis call and reads the first request attachment as a zip stream. Each
 * non-directory entry is copied into its own response attachment, typed by a MIME map lookup on
 * the entry name. It returns every entry name read, directories included, in zip order. An error
 * while reading is printed and ends the loop, so the names collected so far are returned. A
 * request without attachments yields an empty array.
 */
package test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.activation.DataHandler;
import javax.activation.MimetypesFileTypeMap;
import javax.xml.soap.AttachmentPart;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;

import r2q2.util.streams.StreamCopier;

public class WSTest
{
    public String[] testAttach()
    {
        MessageContext msgContext = MessageContext.getCurrentContext();
        Message request = msgContext.getRequestMessage();
        Message response = msgContext.getResponseMessage();

        Iterator iter = request.getAttachments();
        ArrayList<String> al = new ArrayList<String>();

        // Only the first attachment is read; any further ones are ignored.
        if (iter.hasNext())
        {
            AttachmentPart ap2 = (AttachmentPart)iter.next();
            ZipInputStream in = null;
            try
            {
                DataHandler dh = ap2.getDataHandler();
                in = new ZipInputStream(dh.getInputStream());
                ZipEntry entry;
                MimetypesFileTypeMap mimes = new MimetypesFileTypeMap();
                while ((entry=in.getNextEntry())!=null)
                {
                    String filename = entry.getName();
                    System.out.println(filename);
                    if (!entry.isDirectory())
                    {
                        // The zip stream reports end of data at the end of the current entry, so
                        // this yields just that entry's bytes.
                        byte[] file = StreamCopier.copyToByteArray(in);
                        ByteArrayDataSource bads2 = new ByteArrayDataSource(filename,file, mimes.getContentType(filename));
                        AttachmentPart ap = response.createAttachmentPart();
                        ap.setDataHandler(new DataHandler(bads2));
                        response.addAttachmentPart(ap);
                    }
                    // The name is listed only once its attachment is in, so names and attachments
                    // stay paired when reading an entry fails.
                    al.add(filename);
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
            finally
            {
                // The close has its own try so that a failure there is printed rather than thrown
                // out of the method.
                try
                {
                    if (in != null)
                        in.close();
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }

        }
        return al.toArray(new String[0]);
    }
}
