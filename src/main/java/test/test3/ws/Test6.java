/*
 * Remote interface whose main and get calls may each throw RemoteException; get exchanges raw
 * HashMaps.
 */
package test.test3.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

public interface Test6 extends Remote {
    public void main(String[] args) throws RemoteException;

    public HashMap get(HashMap  _in) throws RemoteException;
}
