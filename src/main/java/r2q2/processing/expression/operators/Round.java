/*
 * Rounds one float sub-expression to the nearest integer, giving a single integer result; the
 * single child is built in the constructor and evaluated against the caller's variable map.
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

public class Round implements Expression
{
	private Expression subpart;
	
	public Round(Element _e) throws InvalidArgumentsException
	{
		ExpressionFactory of = ExpressionFactory.getInstance();

		Iterator i = _e.getChildren().iterator();
		int parts = 0;
		
		try
		{
			// Every child is built, the last is kept, and the count check rejects anything but one
			// child.
			while (i.hasNext())
			{
				subpart = of.makeExpression( (Element) i.next() );
				parts++;
			}
		}
		catch (InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error occured in building childrens expression: ", iae);
		}
		
		if (parts < 1  ||  parts > 1)
			throw new InvalidArgumentsException("Error: usage violation, 'round' must be called with exactly 1 argument rather than the " + parts + " arguments specified");		
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException
	{
		try
		{
			ItemVariable test = subpart.eval(vars);

			// A null operand passes through as null.
			if (test == null)
				return null;

			if (test.card != ItemVariable.Cardinality.single)
				throw new InvalidArgumentsException("Error: arguement must be of 'single' cardinality, aborting");
			
			// Only the float base type is accepted; an integer operand throws.
			if (test.varType != ItemVariable.BaseType.afloat)
				throw new InvalidArgumentsException("Error: 'round' can only be called on 'float type' numerics, aborting");

			// Math.round rounds halves upward: 2.5 gives 3, -2.5 gives -2, and 2.4 gives 2; its
			// long result is then cast to int.
			return new TransitoryVariable(ItemVariable.BaseType.integer, 
					ItemVariable.Cardinality.single, new Integer ( (int) Math.round (((Double) test.value).doubleValue() ) ) );
		}
		catch(InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: evaluation of container yielded unexpected exception", iae);
		}
	}
}
