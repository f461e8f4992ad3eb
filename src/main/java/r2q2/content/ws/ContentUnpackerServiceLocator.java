package r2q2.content.ws;

/**
 * Axis client service for the ContentUnpacker port; its stub takes the endpoint address.
 */
public class ContentUnpackerServiceLocator extends org.apache.axis.client.Service
{
}
