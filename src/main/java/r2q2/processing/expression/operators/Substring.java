/*
 * Tests whether the first of two single string sub-expressions occurs within the second, yielding
 * a single boolean. The caseSensitive attribute, read once in the constructor and true when
 * absent, decides whether both strings are upper-cased before the search.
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

public class Substring implements Expression
{
	private Expression[] subpart;
	private boolean caseSensitive;
	
	public Substring(Element _e) throws InvalidArgumentsException
	{
		subpart = new Expression[2];
		
		ExpressionFactory of = ExpressionFactory.getInstance();

		Iterator i = _e.getChildren().iterator();
		int parts =0;
		
		// Only a value equal to "true", ignoring letter case, keeps matching case-sensitive; any
		// other value present turns it off.
		if (_e.getAttributeValue("caseSensitive") != null)
			caseSensitive = (new Boolean (_e.getAttributeValue("caseSensitive")) ).booleanValue();
		else
			caseSensitive = new Boolean (true).booleanValue(); // default if absent
		
		try
		{
			while (i.hasNext())
			{
				// The first two children are built and any further ones only counted, so the count
				// check below can reject them.
				if (parts < 2)
					subpart[parts] = of.makeExpression( (Element) i.next());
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
			throw new InvalidArgumentsException("Error: usage violation, Member must be called with exactly 2 argument rather than the " + parts + " arguments specified");
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException
	{
		try
		{
			ItemVariable test1 = subpart[0].eval(vars);
			ItemVariable test2 = subpart[1].eval(vars);
			
			// A null from either operand gives a null result.
			if (test1 == null  ||  test2 == null)
				return null;
			
			if (test1.card != ItemVariable.Cardinality.single  ||  test2.card != ItemVariable.Cardinality.single)
				throw new InvalidArgumentsException("Error: can only take two, single cardinality strings as arguements, aborting");
			
			// Both operands must be strings; any other base type falls to the branch that throws.
			if (test1.varType == ItemVariable.BaseType.string  &&  test2.varType == ItemVariable.BaseType.string)
			{
				String s1 = (String) test1.value;
				String s2 = (String) test2.value;
				
				// With case sensitivity off, "WORLD" is found in "hello world" because both sides
				// become upper case.
				if (!caseSensitive)
				{
					s1 = s1.toUpperCase();
					s2 = s2.toUpperCase();
				}
				
				// indexOf returns -1 only when the first string is absent, e.g. "lo" in "hello" is
				// at 3 and gives true, "ol" gives false.
				if (s2.indexOf(s1) > -1)
					return new TransitoryVariable(ItemVariable.BaseType.bool, 
							ItemVariable.Cardinality.single, new Boolean(true));
				else
					return new TransitoryVariable(ItemVariable.BaseType.bool, 
							ItemVariable.Cardinality.single, new Boolean(false));
			}
			else
			{
				if (test1 != null  &&  test2 != null)
					throw new InvalidArgumentsException("Error: substring must be provided two single cardinality string types in order to function, aborting");
			}
			
			return null;
		}
		catch(InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: evaluation of container yielded unexpected exception", iae);
		}
	}	
}
