package test.WSTestPkg;

/**
 * Axis client stub for the port WSTest. Attachments added with addAttachment are sent with the
 * next call, and the attachments of its response are kept for getAttachments.
 */
public class WSTestSoapBindingStub extends org.apache.axis.client.Stub implements test.WSTestPkg.WSTest {

    public WSTestSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    public java.lang.String[] testAttach() throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call;
        try {
            _call = super._createCall();
        }
        catch (javax.xml.rpc.ServiceException _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        _call.setOperationName(new javax.xml.namespace.QName("http://localhost:8080/axis/services/WSTest", "testAttach"));
        _call.setReturnType(org.apache.axis.Constants.SOAP_ARRAY, java.lang.String[].class);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {});
        extractAttachments(_call);
        return (java.lang.String[]) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String[].class);
    }
}
