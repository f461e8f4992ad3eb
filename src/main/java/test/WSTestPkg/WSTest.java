package test.WSTestPkg;

/**
 * Basic webservice for testing attachments functionality
 */
public interface WSTest extends java.rmi.Remote {

    /**
     * Test the attachments. The webservice reads the first attachment as a zip file, adds each file entry of it
     * as an attachment of the response and returns the names of all entries in the zip file.
     */
    public String[] testAttach() throws java.rmi.RemoteException;
}
