/*
 * Service interface for the attachment test that gives the endpoint address and a port proxy for
 * the default or a given URL.
 */
package test.WSTestPkg;

/**
 * Basic webservice for testing attachments functionality
 */
public interface WSTestService extends javax.xml.rpc.Service {

    public java.lang.String getWSTestAddress();

    public test.WSTestPkg.WSTest getWSTest() throws javax.xml.rpc.ServiceException;

    public test.WSTestPkg.WSTest getWSTest(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
