/*
 * Compares two single string sub-expressions and yields a single boolean. It tests exact equality
 * or, with the substring attribute, whether the first string occurs inside the second. Attributes
 * are read once in the constructor and hold for every evaluation; caseSensitive defaults to true
 * and substring to false.
 */
package r2q2.processing.expression.operators;

import java.util.HashMap;
import java.util.Iterator;

import org.jdom.Element;

import r2q2.processing.expression.Expression;
import r2q2.processing.expression.ExpressionFactory;
import r2q2.processing.expression.InvalidArgumentsException;
import r2q2.variable.ItemVariable;
import r2q2.variable.TransitoryVariable;

public class StringMatch implements Expression
{
	private Expression[] subpart;
	private boolean caseSensitive;
	private boolean substring;
	
	public StringMatch(Element _e) throws InvalidArgumentsException
	{
		subpart = new Expression[2];
		
		ExpressionFactory of = ExpressionFactory.getInstance();

		Iterator i = _e.getChildren().iterator();
		int parts =0;
		
		// new Boolean(String) is true only for "true" in any letter case, so a value such as "yes"
		// or "1" turns the option off.
		if (_e.getAttributeValue("caseSensitive") != null)
			caseSensitive = (new Boolean (_e.getAttributeValue("caseSensitive")) ).booleanValue();
		else
			caseSensitive = new Boolean (true).booleanValue(); // default if absent
		
		if (_e.getAttributeValue("substring") != null)
			substring = (new Boolean (_e.getAttributeValue("substring")) ).booleanValue();
		else
			substring = new Boolean (false).booleanValue(); // default if absent
		
		try
		{
			while (i.hasNext())
			{
				// Only the first two children become sub-expressions; extras are counted so the
				// check below throws with the real count.
				if (parts < 2)
					subpart[parts] = of.makeExpression( (Element) i.next() );
				else
					i.next();
				
				parts++;
			}
		}
		catch (InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error occured in building childrens expression: ", iae);
		}
		
		if (parts < 2  ||  parts > 2)
			throw new InvalidArgumentsException("Error: usage violation, 'stringMatch' must be called with exactly 2 argument rather than the " + parts + " arguments specified");
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException
	{
		try
		{
			ItemVariable test1 = subpart[0].eval(vars);
			ItemVariable test2 = subpart[1].eval(vars);
			
			// A null from either operand yields a null result before type checks.
			if (test1 == null  ||  test2 == null)
				return null;
			
			
			if (test1.card != ItemVariable.Cardinality.single  ||  test2.card != ItemVariable.Cardinality.single)
				throw new InvalidArgumentsException("Error: can only take two, single cardinality strings as arguements, aborting");
			
			if (test1.varType != ItemVariable.BaseType.string  ||  test2.varType != ItemVariable.BaseType.string)
				throw new InvalidArgumentsException("Error: stringMatch must be provided two single cardinality string types in order to function, aborting");
			
			String s1 = (String) test1.value;
			String s2 = (String) test2.value;
			
			// Case-insensitive matching upper-cases both strings first, so "abc" and "ABC" compare
			// equal.
			if (!caseSensitive)
			{
				s1 = s1.toUpperCase();
				s2 = s2.toUpperCase();
			}
			
			if (substring)
			{
				// The first operand is searched for inside the second: "ell" in "Hello" gives
				// true, while "Hello" in "ell" gives false.
				if (s2.indexOf(s1) > -1)
					return new TransitoryVariable(ItemVariable.BaseType.bool, 
							ItemVariable.Cardinality.single, new Boolean(true));
				else
					return new TransitoryVariable(ItemVariable.BaseType.bool, 
							ItemVariable.Cardinality.single, new Boolean(false));
			}
			else	// straight string comp
			{
				// Exact mode uses String.equals, so "abc" and "abc " differ.
				if (s2.equals(s1) )
					return new TransitoryVariable(ItemVariable.BaseType.bool, 
							ItemVariable.Cardinality.single, new Boolean(true));
				else
					return new TransitoryVariable(ItemVariable.BaseType.bool, 
							ItemVariable.Cardinality.single, new Boolean(false));
			}
		}
		catch(InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: evaluation of children yielded unexpected exception", iae);
		}
	}
}
