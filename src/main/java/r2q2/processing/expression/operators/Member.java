/*
 * Tests whether a single value occurs in a multiple or ordered container and yields a single
 * boolean. The constructor turns the element's first two child elements into sub-expressions
 * through the shared factory. Eval then evaluates both against the same variable map before
 * comparing them.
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

public class Member implements Expression
{
	private Expression[] subpart;
	
	public Member(Element _e) throws InvalidArgumentsException
	{
		subpart = new Expression[2];
		
		ExpressionFactory of = ExpressionFactory.getInstance();

		Iterator i = _e.getChildren().iterator();
		int parts = 0;
		
		try
		{
			while (i.hasNext())
			{
				// Only the first two children are built; extra children are still counted so the
				// check below can reject them, e.g. three children build two expressions, leave
				// parts at 3 and throw.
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
			
			// A null from either operand propagates as a null result rather than an error.
			if (test1 == null  ||  test2 == null)
				return null;
			
			System.out.println("[MEMBER] test1 value is :" + test1.value + " and test2 value is : " + test2.value);
			
			if (test1.card != ItemVariable.Cardinality.single  ||  ( (test2.card != ItemVariable.Cardinality.multiple) &&  (test2.card != ItemVariable.Cardinality.ordered) ) )
				throw new InvalidArgumentsException("Error: cannot perform a random selection from a non-container target; correct format is single cardinality, [multiple/ordered] cardinality,aborting");
		
			if (test1.varType != test2.varType)
				throw new InvalidArgumentsException ("Error: arguements of differing basetype, aborting"); 
			
			// Float and duration operands are refused even when both sides share that type.
			if (test1.varType == ItemVariable.BaseType.afloat  ||  test1.varType== ItemVariable.BaseType.duration)
				throw new InvalidArgumentsException ("Error: arguments of float (implementation specific, use equal) or duration are prohibited, aborting");
			
			Vector checkVector = (Vector) test2.value;
			Boolean returnVal = new Boolean(false);
			// Membership uses equals of each container element against the single value, and the
			// scan keeps going after a hit; for value "B" and container ["A","B","C"] the result
			// is true, for "D" it is false.
			for (int index = 0; index < checkVector.size(); index++)
			{
				if (checkVector.elementAt(index).equals(test1.value))
				{
					System.out.println("[MEMBER] setting ret to TRUE!");
					returnVal = new Boolean(true);
				}				
			}
			
			System.out.println("returning : " + returnVal.booleanValue());
			return new TransitoryVariable(ItemVariable.BaseType.bool, 
					ItemVariable.Cardinality.single, returnVal);
		}
		catch(InvalidArgumentsException iae)
		{
			// Failures from the checks above and from the sub-expressions are rethrown here,
			// wrapped once more with the original kept as the cause.
			throw new InvalidArgumentsException("Error: evaluation of container yielded unexpected exception", iae);
		}
	}
}
