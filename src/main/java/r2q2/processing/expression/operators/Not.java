/*
 * Logically negates one boolean sub-expression, built from exactly one child element and evaluated
 * against the caller's variable map.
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

public class Not implements Expression
{
	private Expression subpart;
	
	public Not(Element _e) throws InvalidArgumentsException
	{
		ExpressionFactory of = ExpressionFactory.getInstance();

		Iterator i = _e.getChildren().iterator();
		int parts = 0;
		
		try
		{
			// Every child is built and counted, but only the last stays in the field; the count
			// check below then rejects anything other than exactly one.
			while (i.hasNext())
			{
				subpart = of.makeExpression( (Element) i.next() );
				parts++;
			}
		}
		catch (InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: occured in building childrens expression: ", iae);
		}
		
		if (parts < 1  ||  parts > 1)
			throw new InvalidArgumentsException("Error: usage violation, not must be called with exactly 1 argument rather than the " + parts + " arguments specified");
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException
	{
		ItemVariable ans = null;

		try 
		{
			ans = subpart.eval(vars);
		} 
		catch (InvalidArgumentsException iae) 
		{
			throw new InvalidArgumentsException("Error: occured in sub Node evaluation within not", iae);
		}

		// A null operand gives a null result, not false or true.
		if (ans == null)
			return null;
		
		if (ans.card != ItemVariable.Cardinality.single)
			throw new InvalidArgumentsException("Error: 'not' can only be called on single cardinality expressions, aborting");

		if (ans.varType != ItemVariable.BaseType.bool)
			throw new InvalidArgumentsException("Error: 'not' can only be called on a basetype boolean expression, aborting");
		
		// The value is cast to Boolean after the base type check, so a bool result is assumed to
		// carry a Boolean; true yields false and false yields true.
		if ( ( (Boolean) ans.value).booleanValue())
			return new TransitoryVariable(ItemVariable.BaseType.bool, 
				ItemVariable.Cardinality.single, new Boolean(false));
		else
			return new TransitoryVariable(ItemVariable.BaseType.bool, 
				ItemVariable.Cardinality.single, new Boolean(true));
	}
}
