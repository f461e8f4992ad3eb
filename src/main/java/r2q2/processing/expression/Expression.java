package r2q2.processing.expression;

import java.util.HashMap;

import r2q2.variable.ItemVariable;

/**
 * A node of an expression tree, built from an XML element and evaluated against the variables
 * of the item. A null result stands for a null value.
 */
public interface Expression
{
	public ItemVariable eval(HashMap<String, ItemVariable> vars) throws InvalidArgumentsException;
}
