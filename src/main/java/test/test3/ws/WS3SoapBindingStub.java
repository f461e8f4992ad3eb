/*
 * Each remote method builds its call through createCall, which aims the call at the endpoint from
 * the constructor and names the operation in NAMESPACE. The method then declares its parameter and
 * return types and invokes with the arguments in declared order.
 */
package test.test3.ws;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis client stub for the port WS3, served by test.Test6.
 */
public class WS3SoapBindingStub extends Stub implements Test6 {

    private static final String NAMESPACE = "http://localhost:8080/axis/services/WS3";

    public WS3SoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * A new Call is made for each invocation, so parameters added by one method never carry over
     * into another. A ServiceException becomes an AxisFault, which is a RemoteException.
     */
    private Call createCall(String operation) throws RemoteException {
        try {
            Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            _call.setOperationName(new QName(NAMESPACE, operation));
            return _call;
        } catch (ServiceException _t) {
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public void main(String[] args) throws RemoteException {
        Call _call = createCall("main");
        _call.addParameter("args", Constants.SOAP_ARRAY, String[].class, ParameterMode.IN);
        // A void return type tells Axis to expect no value, and the invoke result is dropped.
        _call.setReturnType(XMLType.AXIS_VOID);
        _call.invoke(new Object[] {args});
    }

    public HashMap get(HashMap _in) throws RemoteException {
        Call _call = createCall("get");
        _call.addParameter("_in", Constants.SOAP_MAP, HashMap.class, ParameterMode.IN);
        _call.setReturnType(Constants.SOAP_MAP, HashMap.class);
        // JavaUtils.convert turns whatever map Axis deserialized into a HashMap, so the cast gets
        // a HashMap even when the deserializer built another Map class.
        return (HashMap) JavaUtils.convert(_call.invoke(new Object[] {_in}), HashMap.class);
    }
}
