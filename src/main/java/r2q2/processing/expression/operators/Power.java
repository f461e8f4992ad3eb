/*
 * Raises the first of two numeric sub-expressions to the power of the second with Math.pow. Both
 * operands must be single integer or float values. Each is widened to double, and the result is
 * always a single float, so integer 2 and integer 3 give float 8.0.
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

public class Power implements Expression
{
	private Expression[] subpart;
	
	public Power(Element _e) throws InvalidArgumentsException
	{
		subpart = new Expression[2];
		
		ExpressionFactory of = ExpressionFactory.getInstance();

		Iterator i = _e.getChildren().iterator();
		int parts =0;
		
		try
		{
			// Only the first two children are built; any further children are still counted, so
			// the check below reports the true count.
			while (i.hasNext())
			{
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
			throw new InvalidArgumentsException("Error: usage violation, 'power' must be called with exactly 2 argument rather than the " + parts + " arguments specified");	
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException
	{
		try
		{
			ItemVariable test1 = subpart[0].eval(vars);
			ItemVariable test2 = subpart[1].eval(vars);
			
			// A null from either operand yields null before any type check runs.
			if (test1 == null  ||  test2 == null)
				return null;
			
			if (test1.card != ItemVariable.Cardinality.single  ||  test2.card != ItemVariable.Cardinality.single)
				throw new InvalidArgumentsException("Error: the 'power' operation can only be called on two operands each of single cardinality, aborting");
		
			if ( (test1.varType != ItemVariable.BaseType.afloat  &&  test1.varType != ItemVariable.BaseType.integer)  ||
					(test2.varType != ItemVariable.BaseType.afloat  &&  test2.varType != ItemVariable.BaseType.integer))
				throw new InvalidArgumentsException ("Error: non-numeric, or unsupported numeric types being used, aborting");
			
			double d1,d2;
			
			// The declared base type picks the cast: float values are read as Double, integer
			// values as Integer.
			if (test1.varType == ItemVariable.BaseType.afloat)
				d1 = ((Double) test1.value).doubleValue();
			else
				d1 = ((Integer) test1.value).doubleValue();
			
			if (test2.varType == ItemVariable.BaseType.afloat)
				d2 = ((Double) test2.value).doubleValue();
			else
				d2 = ((Integer) test2.value).doubleValue();
			
			// Math.pow results can leave the finite range: 0 to the power -1 gives Infinity, and a
			// negative base with exponent 0.5 gives NaN; both are returned as they are.
			return new TransitoryVariable(ItemVariable.BaseType.afloat, 
					ItemVariable.Cardinality.single, 
					new Double(Math.pow(d1,d2)));
		}
		catch(InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: evaluation of container yielded unexpected exception", iae);
		}
	}

}
