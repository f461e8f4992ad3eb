/*
 * Calls the remote unpack operation. Each call gets a fresh Axis Call aimed at the endpoint given
 * to the constructor, maps EncodedFileList to and from its XML form, declares both string
 * parameters, hands over the stub's pending attachments and casts the reply.
 */
package r2q2.content.ws;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis client stub for the ContentUnpacker port. The attachments added with addAttachment are
 * sent with the next call: the content package as a zip.
 */
public class ContentUnpackerSoapBindingStub extends Stub
{
	/**
	 * The same name is used for the type mapping and for the return type, so the reply element is
	 * read back as an EncodedFileList bean.
	 */
	private static final QName ENCODED_FILE_LIST = new QName("http://ws.content.r2q2", "EncodedFileList");
	
	public ContentUnpackerSoapBindingStub(URL endpointURL, Service _service) throws AxisFault
	{
		service = _service;
		cachedEndpoint = endpointURL;
	}
	
	public EncodedFileList unpack(String mainFile, String baseUrl) throws RemoteException
	{
		Call call;
		try
		{
			call = _createCall();
		}
		catch (ServiceException se)
		{
			throw new AxisFault("Failure trying to get the Call object", se);
		}
		call.setTargetEndpointAddress(cachedEndpoint);
		call.setOperationName(new QName("http://localhost:8080/axis/services/ContentUnpacker", "unpack"));
		// This is registered on each new Call because the mapping belongs to the call, not the
		// stub; without it the reply bean could not be deserialized.
		call.registerTypeMapping(EncodedFileList.class, ENCODED_FILE_LIST, BeanSerializerFactory.class, BeanDeserializerFactory.class);
		call.addParameter("mainFile", Constants.XSD_STRING, String.class, ParameterMode.IN);
		call.addParameter("baseUrl", Constants.XSD_STRING, String.class, ParameterMode.IN);
		call.setReturnType(ENCODED_FILE_LIST, EncodedFileList.class);
		// This must come before invoke, or the zip would not travel with this request.
		setAttachments(call);
		
		return (EncodedFileList) call.invoke(new Object[] {mainFile, baseUrl});
	}
}
