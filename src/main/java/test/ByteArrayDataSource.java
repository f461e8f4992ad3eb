package test;

/**
 * An in-memory attachment with a name, as the services and their clients send it.
 */
public class ByteArrayDataSource extends javax.mail.util.ByteArrayDataSource
{
    public ByteArrayDataSource(String name, byte[] data, String contentType)
    {
        super(data, contentType);
        setName(name);
    }
}
