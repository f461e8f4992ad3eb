/*
 * JAX-RPC service that reports the WS3 address and returns Test6 proxies for the default or a
 * given URL.
 */
package test.test3.ws;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface Test6Service extends Service {
    public String getWS3Address();

    public Test6 getWS3() throws ServiceException;

    public Test6 getWS3(java.net.URL portAddress) throws ServiceException;
}
