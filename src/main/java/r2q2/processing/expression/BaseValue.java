/*
 * Turns a baseValue element into a fixed single value once, when the tree is built, so bad text or
 * an unsupported type fails then and eval only hands back the stored value.
 */
package r2q2.processing.expression;

import java.util.HashMap;

import org.jdom.Element;

import r2q2.variable.ItemVariable;
import r2q2.variable.TransitoryVariable;

/**
 * A constant of single cardinality: the baseType attribute names its type and the text is its
 * value. A duration is held as a Double.
 */
public class BaseValue implements Expression
{
	private ItemVariable constant;
	
	public BaseValue(Element _e) throws InvalidArgumentsException
	{
		String type = _e.getAttributeValue("baseType");
		String text = _e.getText();
		
		// Numeric and boolean text is trimmed, but string text is kept as written, so spaces
		// around a string survive. Boolean.valueOf never throws: any text other than "true", in
		// any case, gives false.
		try
		{
			if ("integer".equals(type))
				constant = new TransitoryVariable(ItemVariable.BaseType.integer, 
						ItemVariable.Cardinality.single, Integer.valueOf(text.trim()));
			else if ("float".equals(type))
				constant = new TransitoryVariable(ItemVariable.BaseType.afloat, 
						ItemVariable.Cardinality.single, Double.valueOf(text.trim()));
			else if ("duration".equals(type))
				constant = new TransitoryVariable(ItemVariable.BaseType.duration, 
						ItemVariable.Cardinality.single, Double.valueOf(text.trim()));
			else if ("boolean".equals(type))
				constant = new TransitoryVariable(ItemVariable.BaseType.bool, 
						ItemVariable.Cardinality.single, Boolean.valueOf(text.trim()));
			else if ("string".equals(type))
				constant = new TransitoryVariable(ItemVariable.BaseType.string, 
						ItemVariable.Cardinality.single, text);
			else
				throw new InvalidArgumentsException("Error: unsupported baseType '" + type + "' in baseValue, aborting");
		}
		catch (NumberFormatException nfe)
		{
			// An empty element gives "" as its text, which also lands here for integer, float and
			// duration.
			throw new InvalidArgumentsException("Error: '" + text + "' is not a valid " + type + ", aborting", nfe);
		}
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars)
	{
		// The same object is returned on every call.
		return constant;
	}
}
