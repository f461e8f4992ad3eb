/*
 * Axis client-side service that hands out WS3SoapBindingStub proxies implementing Test6. The
 * endpoint address and port name are held in mutable fields, so the setters must run before getWS3
 * or getPort for a new stub to pick them up. getPort chooses a stub by interface type or by the
 * port's local name. setEndpointAddress accepts only the name WS3.
 */
package test.test3.ws;

import java.net.MalformedURLException;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

@SuppressWarnings("all")
public class Test6ServiceLocator extends Service implements Test6Service {

    private String WS3_address = "http://localhost:8080/axis/services/WS3";
    private String WS3WSDDServiceName = "WS3";
    /**
     * Built by getPorts on its first call and reused on later calls.
     */
    private HashSet ports = null;

    public Test6ServiceLocator() {
    }


    public Test6ServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public Test6ServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    public String getWS3Address() {
        return WS3_address;
    }

    public String getWS3WSDDServiceName() {
        return WS3WSDDServiceName;
    }

    public void setWS3WSDDServiceName(String name) {
        WS3WSDDServiceName = name;
    }

    /**
     * Parses the stored address on each call, so a malformed string surfaces as a ServiceException
     * rather than a MalformedURLException.
     */
    public Test6 getWS3() throws ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(WS3_address);
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getWS3(endpoint);
    }

    public Test6 getWS3(java.net.URL portAddress) throws ServiceException {
        try {
            WS3SoapBindingStub _stub = new WS3SoapBindingStub(portAddress, this);
            _stub.setPortName(getWS3WSDDServiceName());
            return _stub;
        } catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setWS3EndpointAddress(String address) {
        WS3_address = address;
    }


    /**
     * Accepts Test6 or any subinterface of it; other classes fall through to the final exception.
     * A null class makes isAssignableFrom throw NullPointerException, which the Throwable catch
     * wraps.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (Test6.class.isAssignableFrom(serviceEndpointInterface)) {
                WS3SoapBindingStub _stub = new WS3SoapBindingStub(new java.net.URL(WS3_address), this);
                _stub.setPortName(getWS3WSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("WS3".equals(inputPortName)) {
            return getWS3();
        } else {
            // Any other name uses the class-based lookup, then overwrites the returned stub's port
            // name with the caller's QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://localhost:8080/axis/services/WS3", "Test6Service");
    }

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://localhost:8080/axis/services/WS3", "WS3"));
        }
        return ports.iterator();
    }


    /**
     * The match is case-sensitive, and only WS3 changes the address that later getWS3 and getPort
     * calls use.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {

        if ("WS3".equals(portName)) {
            setWS3EndpointAddress(address);
        } else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Only the local part is compared, so a WS3 port in any namespace is accepted; a null QName
     * throws NullPointerException.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
