/*
 * Passes nested HashMaps through a SOAP service and back. main maps one key to an empty Vector and
 * sends it through the WS3 stub's get call. For each key of the returned map it prints the key's
 * class, the key and the class of its value. The local get builds a reply of the same shape.
 */
package test;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import test.test3.ws.Test6ServiceLocator;
import test.test3.ws.WS3SoapBindingStub;

public class Test6
{
    public HashMap<String, HashMap> get(HashMap<String, Vector> _in)
    {
        // Takes the first value the map yields; an empty map makes next throw
        // NoSuchElementException.
        Object o = _in.values().iterator().next();

        System.out.println(o.getClass().getName());

        HashMap<String, HashMap> a = new HashMap<String, HashMap>();
        HashMap<String, String> b = new HashMap<String, String>();
        b.put("fjsk","gjkl");
        a.put("key", b);
        return a;
    }

    public static void main(String[] ar)
    throws RemoteException, MalformedURLException
    {
        Test6ServiceLocator t = new Test6ServiceLocator();
        WS3SoapBindingStub s = new WS3SoapBindingStub(new URL("http://localhost:8080/axis/services/WS3"),t);
        HashMap<String, Vector> y = new HashMap<String, Vector>();
        y.put("fjsdk", new Vector());
        HashMap<String, HashMap> h = s.get(y);
        Iterator it = h.keySet().iterator();
        while (it.hasNext())
        {
            Object a = it.next();
            System.out.println(a.getClass().getName());
            System.out.println(a);
            HashMap b = h.get(a);
            System.out.println(b.getClass().getName());
        }
        System.out.println("Fin!");
    }
}
