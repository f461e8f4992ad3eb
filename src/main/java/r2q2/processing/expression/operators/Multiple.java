/*
 * Builds a multiple-cardinality container from any number of sub-expressions, one per child
 * element. Eval runs each in order, skips null results, and requires single or multiple
 * cardinality and one shared base type. It flattens multiple results into one list, so integer
 * children 1, [2,3] and 4 give [1,2,3,4].
 */
package r2q2.processing.expression.operators;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.jdom.Element;

import r2q2.processing.expression.Expression;
import r2q2.processing.expression.ExpressionFactory;
import r2q2.processing.expression.InvalidArgumentsException;
import r2q2.variable.ItemVariable;
import r2q2.variable.TransitoryVariable;

public class Multiple implements Expression
{
	private Vector<Expression> subparts;
	
	public Multiple(Element _e) throws InvalidArgumentsException
	{
		subparts = new Vector<Expression>();
		
		ExpressionFactory of = ExpressionFactory.getInstance();

		Iterator i = _e.getChildren().iterator();
		
		try
		{
			while (i.hasNext())
				subparts.add( of.makeExpression( (Element) i.next()) );
		}
		catch (InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error occured in building childrens expression: ", iae);
		}
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException
	{
		Vector<Object> container = new Vector<Object>();
		ItemVariable.BaseType typeCheck = null;
		ItemVariable test; 
		try
		{
			for (int i = 0; i < subparts.size(); i++)
			{
				test = subparts.elementAt(i).eval(vars);
				
				// Null children are dropped, so they neither add an element nor fix the base type.
				if (test == null)
					continue;
				
				if (test.card != ItemVariable.Cardinality.single  &&  test.card != ItemVariable.Cardinality.multiple)
					throw new InvalidArgumentsException("Error: multiple can only be conducted on expressions of single or multiple cardinality, aborting");
				
				// The first non-null result fixes the base type that every later result must
				// match.
				if (typeCheck == null)
					typeCheck = test.varType;
				else
				{
					if (test.varType != typeCheck)
						throw new InvalidArgumentsException("Error: multiple can only be conducted on elements of the same base type, aborting");
				}
				
				if ( (test.card == ItemVariable.Cardinality.multiple)  &&  (test.value instanceof Vector) )
				{
					Vector innerTest = (Vector) test.value;
					for (int index = 0; index < innerTest.size(); index++)
						container.add(innerTest.elementAt(index) );
				}
				else
					container.add(test.value);
			}
		}
		catch(InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: evaluation of container yielded unexpected exception", iae);
		}
		
		// With no children, only null results or only empty containers, nothing is gathered and
		// the result is null instead of an empty container.
		if (container.size() == 0)
			return null;
		
		return new TransitoryVariable(typeCheck, 
			ItemVariable.Cardinality.multiple, container);
	}
}
