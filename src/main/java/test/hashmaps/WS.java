/*
 * Supplies a single-entry, insertion-ordered string map from get(); main is an empty entry point.
 */
package test.hashmaps;

import java.util.LinkedHashMap;

public class WS
{
    public LinkedHashMap<String, String> get(){
        LinkedHashMap<String, String> out = new LinkedHashMap<>();
        out.put("test","test");
        return out;
    }


    public static void main(String[] args) {

    }
}
