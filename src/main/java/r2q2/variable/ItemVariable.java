package r2q2.variable;

/**
 * A value together with its cardinality and base type. A multiple or ordered value is held as
 * a Vector of its elements.
 */
public abstract class ItemVariable
{
	public enum Cardinality { single, multiple, ordered }
	
	public enum BaseType { integer, afloat, bool, string, duration }
	
	public Cardinality card;
	public BaseType varType;
	public Object value;
}
