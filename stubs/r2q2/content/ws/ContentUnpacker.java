/*
 * Stand-in for the ContentUnpacker service, which is not part of this project. It unpacks the
 * zip sent as the first attachment into the content folder (system property content.dir,
 * default "content" in the server's working folder) and lists the URLs the files get below the
 * base URL.
 */
package r2q2.content.ws;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPException;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;

import r2q2.util.streams.StreamCopier;

public class ContentUnpacker
{
	public EncodedFileList unpack(String mainFile, String baseUrl) throws IOException, SOAPException
	{
		Iterator attachments = MessageContext.getCurrentContext().getRequestMessage().getAttachments();
		if (!attachments.hasNext())
			throw new AxisFault("No content package is attached");
		
		ZipInputStream in = new ZipInputStream(((AttachmentPart) attachments.next()).getDataHandler().getInputStream());
		Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
		ZipEntry entry;
		try
		{
			while ((entry = in.getNextEntry()) != null)
			{
				if (!entry.isDirectory())
					entries.put(entry.getName(), StreamCopier.copyToByteArray(in));
			}
		}
		finally
		{
			in.close();
		}
		
		if (!entries.containsKey(mainFile))
			throw new AxisFault("The content package does not contain its main file " + mainFile);
		
		File folder = new File(System.getProperty("content.dir", "content")).getCanonicalFile();
		ArrayList<String> urls = new ArrayList<String>();
		for (Map.Entry<String, byte[]> file : entries.entrySet())
		{
			File target = new File(folder, file.getKey()).getCanonicalFile();
			if (!target.getPath().startsWith(folder.getPath() + File.separator))
				throw new AxisFault("Entry is outside the content folder: " + file.getKey());
			
			target.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(target);
			out.write(file.getValue());
			out.close();
			urls.add(baseUrl + file.getKey());
		}
		
		EncodedFileList list = new EncodedFileList();
		list.setMainFile(baseUrl + mainFile);
		list.setFiles(urls.toArray(new String[0]));
		return list;
	}
}
