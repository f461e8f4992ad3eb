/*
 * Parses a small nested XML string with JDOM and prints how many content nodes the root element
 * holds. Parse errors are caught and printed instead.
 */
package test;

import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class Test5
{
    public static void main(String[] args)
    {
        SAXBuilder builder = new SAXBuilder();
        try {
            Document doc = builder.build(new StringReader("<object> <object> </object> </object>"));
            Element e = doc.getRootElement();
            processElement(e);
        }
        catch (Exception e)
        {
            System.out.println(e);
        }
    }

    public static void processElement(Element e)
    {
        // The count covers text nodes as well as child elements, so the whitespace around the
        // inner object is counted too.
        System.out.println(e.getContentSize());
    }
}
