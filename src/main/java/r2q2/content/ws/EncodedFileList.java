package r2q2.content.ws;

/**
 * The URLs of an unpacked content package: that of its main file, and that of every file in it.
 */
public class EncodedFileList
{
	private String mainFile;
	private String[] files;
	
	public String getMainFile()
	{
		return mainFile;
	}
	
	public void setMainFile(String _mainFile)
	{
		mainFile = _mainFile;
	}
	
	public String[] getFiles()
	{
		return files;
	}
	
	public void setFiles(String[] _files)
	{
		files = _files;
	}
	
	public String toString()
	{
		StringBuilder out = new StringBuilder("main file: " + mainFile);
		for (int i = 0; files != null  &&  i < files.length; i++)
			out.append("\nfile: ").append(files[i]);
		
		return out.toString();
	}
}
