package test.WSTestPkg;

/**
 * Axis client service for WSTest. It builds stubs for a changeable endpoint address and has the
 * single port WSTest.
 */
public class WSTestServiceLocator extends org.apache.axis.client.Service implements test.WSTestPkg.WSTestService {

/**
 * Basic webservice for testing attachments functionality
 */

    public WSTestServiceLocator() {
    }


    public WSTestServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public WSTestServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for WSTest
    private java.lang.String WSTest_address = "http://localhost:8080/axis/services/WSTest";

    public java.lang.String getWSTestAddress() {
        return WSTest_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String WSTestWSDDServiceName = "WSTest";

    public java.lang.String getWSTestWSDDServiceName() {
        return WSTestWSDDServiceName;
    }

    public void setWSTestWSDDServiceName(java.lang.String name) {
        WSTestWSDDServiceName = name;
    }

    /**
     * Throws ServiceException if the stored address is not a valid URL, for example after setting
     * it to an unparsable string.
     */
    public test.WSTestPkg.WSTest getWSTest() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(WSTest_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getWSTest(endpoint);
    }

    /**
     * Returns null instead of throwing when the stub cannot be created, so callers must check the
     * result.
     */
    public test.WSTestPkg.WSTest getWSTest(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            WSTestSoapBindingStub _stub = new WSTestSoapBindingStub(portAddress, this);
            // The port name comes from the WSDD service name, which setWSTestWSDDServiceName can
            // change.
            _stub.setPortName(getWSTestWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setWSTestEndpointAddress(java.lang.String address) {
        // Affects only stubs created afterwards, since each stub is built from its own URL.
        WSTest_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts WSTest or any interface extending it. Any other interface falls through to
            // the exception below.
            if (test.WSTestPkg.WSTest.class.isAssignableFrom(serviceEndpointInterface)) {
                WSTestSoapBindingStub _stub = new WSTestSoapBindingStub(new java.net.URL(WSTest_address), this);
                _stub.setPortName(getWSTestWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Wraps any failure, including a malformed stored address.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace of portName is ignored.
        if ("WSTest".equals(inputPortName)) {
            return getWSTest();
        }
        else  {
            // Other names still get a WSTest stub when the interface matches, relabelled with the
            // given port name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://localhost:8080/axis/services/WSTest", "WSTestService");
    }

    /**
     * Created on the first call to getPorts and reused afterwards.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://localhost:8080/axis/services/WSTest", "WSTest"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Only the port WSTest is known; any other name throws.
if ("WSTest".equals(portName)) {
            setWSTestEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // The namespace is dropped, and a null portName throws NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
