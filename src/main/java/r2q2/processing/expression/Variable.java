package r2q2.processing.expression;

import java.util.HashMap;

import org.jdom.Element;

import r2q2.variable.ItemVariable;

/**
 * The value of the variable named by the identifier attribute, or null when it is not set.
 */
public class Variable implements Expression
{
	private String identifier;
	
	public Variable(Element _e)
	{
		identifier = _e.getAttributeValue("identifier");
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars)
	{
		return vars.get(identifier);
	}
}
