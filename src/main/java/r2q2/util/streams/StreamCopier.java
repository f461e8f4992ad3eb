package r2q2.util.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier
{
	/**
	 * Reads the stream to its end and leaves it open, so a ZipInputStream can go on to its next
	 * entry.
	 */
	public static byte[] copyToByteArray(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		transfer(in, out);
		return out.toByteArray();
	}
	
	/**
	 * Copies the stream to its end, then closes both streams.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException
	{
		try
		{
			transfer(in, out);
		}
		finally
		{
			in.close();
			out.close();
		}
	}
	
	private static void transfer(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1)
			out.write(buffer, 0, read);
	}
}
