/*
 * Maps an element's name to the expression class that parses it. Building is recursive and eager,
 * so a bad element anywhere in the tree, such as sum inside not, fails the top-level call before
 * anything is evaluated.
 */
package r2q2.processing.expression;

import org.jdom.Element;

import r2q2.processing.expression.operators.Member;
import r2q2.processing.expression.operators.Multiple;
import r2q2.processing.expression.operators.Not;
import r2q2.processing.expression.operators.Ordered;
import r2q2.processing.expression.operators.Power;
import r2q2.processing.expression.operators.Random;
import r2q2.processing.expression.operators.Round;
import r2q2.processing.expression.operators.StringMatch;
import r2q2.processing.expression.operators.Substring;

/**
 * Builds the expression that an element names. Each operator builds its own children through
 * the shared instance.
 */
public class ExpressionFactory
{
	/**
	 * The factory keeps no state, so this one instance can be shared by every caller.
	 */
	private static final ExpressionFactory instance = new ExpressionFactory();
	
	public static ExpressionFactory getInstance()
	{
		return instance;
	}
	
	public Expression makeExpression(Element _e) throws InvalidArgumentsException
	{
		// Matching is exact and case-sensitive; JDOM's getName gives the name without any
		// namespace prefix.
		String name = _e.getName();
		
		if (name.equals("baseValue"))
			return new BaseValue(_e);
		if (name.equals("variable"))
			return new Variable(_e);
		if (name.equals("member"))
			return new Member(_e);
		if (name.equals("multiple"))
			return new Multiple(_e);
		if (name.equals("not"))
			return new Not(_e);
		if (name.equals("ordered"))
			return new Ordered(_e);
		if (name.equals("power"))
			return new Power(_e);
		if (name.equals("random"))
			return new Random(_e);
		if (name.equals("round"))
			return new Round(_e);
		if (name.equals("stringMatch"))
			return new StringMatch(_e);
		if (name.equals("substring"))
			return new Substring(_e);
		
		// This is reached for any name not listed above, so a new operator needs its own branch
		// here.
		throw new InvalidArgumentsException("Error: unknown expression '" + name + "', aborting");
	}
}
