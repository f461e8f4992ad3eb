package r2q2.variable;

/**
 * A value made while an expression is evaluated, rather than one declared by the item.
 */
public class TransitoryVariable extends ItemVariable
{
	public TransitoryVariable(BaseType _varType, Cardinality _card, Object _value)
	{
		varType = _varType;
		card = _card;
		value = _value;
	}
}
