/*
 * Builds an ordered container from any number of child sub-expressions, keeping the order the
 * children appear in. Eval runs each child, skips null results, and accepts single or ordered
 * cardinality under one shared base type. It splices ordered results in place, so children "a",
 * ["b","c"] and "d" give ordered ["a","b","c","d"]. Before returning it prints each gathered
 * element with its index to standard output.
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

public class Ordered implements Expression
{
	private Vector<Expression> subparts;
	
	public Ordered(Element _e) throws InvalidArgumentsException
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
				
				if (test == null)
					continue;
				
				// A multiple-cardinality child is rejected, so unordered values cannot enter the
				// ordered result.
				if (test.card != ItemVariable.Cardinality.single  &&  
						test.card != ItemVariable.Cardinality.ordered)
					throw new InvalidArgumentsException("Error: ordered can only be conducted on expressions of single or ordered cardinality, aborting");
				
				// The first non-null child fixes the base type; e.g. an integer first child makes
				// a later string child throw.
				if (typeCheck == null)
					typeCheck = test.varType;
				else
				{
					if (test.varType != typeCheck)
						throw new InvalidArgumentsException("Error: ordered can only be conducted on elements of the same base type, aborting");
				}
				
				if (test != null)
				{
					if ( (test.card == ItemVariable.Cardinality.ordered)  &&  (test.value instanceof Vector) )
					{
						Vector innerTest = (Vector) test.value;
						for (int index = 0; index < innerTest.size(); index++)
							container.add(innerTest.elementAt(index) );
					}
					else
						container.add(test.value);
				}
			}
		}
		catch(InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: evaluation of container yielded unexpected exception", iae);
		}
		
		// No children, only null results or only empty ordered values leave the container empty,
		// and null is returned.
		if (container.size() == 0)
			return null;
		
		System.out.println("[ordered] start of container blurb--");
		for (int i = 0; i < container.size(); i++)
		{
			System.out.println("[" + i + "] is : " + container.elementAt(i) );
		}
		System.out.println("[ordered] end of container blurb--");
		
		return new TransitoryVariable(typeCheck, 
			ItemVariable.Cardinality.ordered, container);
	}
}
