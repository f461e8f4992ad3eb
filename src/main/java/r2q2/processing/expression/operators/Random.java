/*
 * Picks one element at random from a multiple or ordered container produced by a single child
 * sub-expression and returns it as a single value of the container's base type.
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

public class Random implements Expression
{
	/**
	 * One generator is shared by all instances and created lazily on the first pick through
	 * getRGen.
	 */
	private static java.util.Random rGen = null;
	private Expression subpart;
	
	private java.util.Random getRGen ()
	{
		if (rGen == null)
			rGen = new java.util.Random();
		
		return rGen;
	}
	
	public Random(Element _e) throws InvalidArgumentsException
	{	
		System.out.println("here 1");
		
		ExpressionFactory of = ExpressionFactory.getInstance();
		
		System.out.println("here 2");
		
		Iterator i = _e.getChildren().iterator();
		int parts =0;
		
		try
		{
			System.out.println("here 3");
			// All children are built and counted while the last built one is kept; the trace lines
			// go to standard output, and any count other than one then throws.
			while (i.hasNext())
			{
				subpart = of.makeExpression( (Element) i.next());
				System.out.println("here 4." + parts);
				parts++;
			}
		}
		catch (InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error occured in building childrens expression: ", iae);
		}
		
		if (parts < 1  ||  parts > 1)
			throw new InvalidArgumentsException("Error: usage violation, Random must be called with exactly 1 argument rather than the " + parts + " arguments specified");
	}
	
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException
	{
		try
		{
			ItemVariable test = subpart.eval(vars);
			
			if (test == null)
				return null;
			
			if ( (test.card != ItemVariable.Cardinality.multiple)  &&  (test.card != ItemVariable.Cardinality.ordered) )
				throw new InvalidArgumentsException("Error: arguement must be of 'multiple' or 'ordered' cardinality, aborting");
			
			// An empty container has nothing to pick, so the result is null.
			if (((Vector) test.value).isEmpty())
				return null;
			
			// nextInt(size) gives an index from 0 to size-1 with equal odds, e.g. a three-element
			// container yields index 0, 1 or 2.
			int rNum = getRGen().nextInt(((Vector) test.value).size() );
			
			// The picked element keeps the container's base type but drops to single cardinality.
			return new TransitoryVariable(test.varType, 
					ItemVariable.Cardinality.single, ((Vector) test.value).elementAt(rNum) );
		}
		catch(InvalidArgumentsException iae)
		{
			throw new InvalidArgumentsException("Error: evaluation of container yielded unexpected exception", iae);
		}
	}
}
