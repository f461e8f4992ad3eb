/*
 * Each test writes an expression as an XML string, parses it with SAXBuilder, builds it through
 * the shared factory and evaluates it. It then checks the cardinality, base type and value, or
 * checks that building or evaluating throws InvalidArgumentsException.
 */
package r2q2.processing.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.jdom.input.SAXBuilder;
import org.junit.Test;

import r2q2.variable.ItemVariable;
import r2q2.variable.ItemVariable.BaseType;
import r2q2.variable.ItemVariable.Cardinality;
import r2q2.variable.TransitoryVariable;

public class ExpressionFactoryTest
{
	private static ItemVariable eval(String xml, HashMap<String, ItemVariable> vars) throws Exception
	{
		return ExpressionFactory.getInstance().makeExpression(new SAXBuilder().build(new StringReader(xml)).getRootElement()).eval(vars);
	}
	
	/**
	 * Leaves every variable unset, so any variable element evaluates to null.
	 */
	private static ItemVariable eval(String xml) throws Exception
	{
		return eval(xml, new HashMap<String, ItemVariable>());
	}
	
	private static String value(String type, String text)
	{
		// The text is inserted unescaped, so it must itself be valid XML content.
		return "<baseValue baseType='" + type + "'>" + text + "</baseValue>";
	}
	
	private static void assertResult(Cardinality card, BaseType type, Object value, ItemVariable result)
	{
		assertEquals(card, result.card);
		assertEquals(type, result.varType);
		// Values are compared with equals: 3 matches only an Integer and 8.0 only a Double.
		// Arrays.asList(1, 2, 3, 4) matches a Vector of the same elements, because List equality
		// compares the elements in order.
		assertEquals(value, result.value);
	}
	
	private static void assertRefused(String xml) throws Exception
	{
		// The lambda both builds and evaluates, so a refusal at either stage passes; any other
		// exception fails the test.
		assertThrows(xml, InvalidArgumentsException.class, () -> eval(xml));
	}
	
	@Test
	public void memberFindsAValueInAContainer() throws Exception
	{
		// The value to find comes first and the container second.
		String container = "<multiple>" + value("integer", "1") + value("integer", "3") + value("integer", "5") + "</multiple>";
		assertResult(Cardinality.single, BaseType.bool, true, eval("<member>" + value("integer", "3") + container + "</member>"));
		assertResult(Cardinality.single, BaseType.bool, false, eval("<member>" + value("integer", "4") + container + "</member>"));
	}
	
	@Test
	public void multipleFlattensMultipleOperands() throws Exception
	{
		// The inner multiple's elements are spliced in where it stands instead of being kept as
		// one nested element.
		assertResult(Cardinality.multiple, BaseType.integer, Arrays.asList(1, 2, 3, 4), eval("<multiple>" + value("integer", "1")
				+ "<multiple>" + value("integer", "2") + value("integer", "3") + "</multiple>" + value("integer", "4") + "</multiple>"));
	}
	
	@Test
	public void notNegates() throws Exception
	{
		assertResult(Cardinality.single, BaseType.bool, false, eval("<not>" + value("boolean", "true") + "</not>"));
	}
	
	@Test
	public void orderedJoinsInOrder() throws Exception
	{
		// This works as for multiple but keeps order: a, then b and c from the inner ordered, then
		// d.
		assertResult(Cardinality.ordered, BaseType.string, Arrays.asList("a", "b", "c", "d"), eval("<ordered>" + value("string", "a")
				+ "<ordered>" + value("string", "b") + value("string", "c") + "</ordered>" + value("string", "d") + "</ordered>"));
	}
	
	@Test
	public void powerGivesAFloat() throws Exception
	{
		// The operands 2 and 3 are integers, but the expected value is the Double 8.0.
		assertResult(Cardinality.single, BaseType.afloat, 8.0, eval("<power>" + value("integer", "2") + value("integer", "3") + "</power>"));
	}
	
	@Test
	public void randomPicksAnElement() throws Exception
	{
		ItemVariable result = eval("<random><ordered>" + value("string", "a") + value("string", "b") + "</ordered></random>");
		assertEquals(Cardinality.single, result.card);
		assertEquals(BaseType.string, result.varType);
		// The pick is random, so the test checks only that it belongs to the container.
		assertTrue(Arrays.asList("a", "b").contains(result.value));
	}
	
	@Test
	public void roundRoundsHalvesUp() throws Exception
	{
		assertResult(Cardinality.single, BaseType.integer, 3, eval("<round>" + value("float", "2.5") + "</round>"));
		// 2.5 gives 3 and -2.5 gives -2, so halves go toward positive infinity rather than away
		// from zero.
		assertResult(Cardinality.single, BaseType.integer, -2, eval("<round>" + value("float", "-2.5") + "</round>"));
	}
	
	@Test
	public void stringMatchHonoursItsAttributes() throws Exception
	{
		// This holds the operands and the closing tag. ELL against hello fails with only
		// caseSensitive='false', because whole-string equality still applies. It also fails with
		// only substring='true', because the capitals do not match case-sensitively. It matches
		// only with both attributes set.
		String operands = value("string", "ELL") + value("string", "hello") + "</stringMatch>";
		assertResult(Cardinality.single, BaseType.bool, true, eval("<stringMatch>" + value("string", "hi") + value("string", "hi") + "</stringMatch>"));
		assertResult(Cardinality.single, BaseType.bool, false, eval("<stringMatch caseSensitive='false'>" + operands));
		assertResult(Cardinality.single, BaseType.bool, false, eval("<stringMatch substring='true'>" + operands));
		assertResult(Cardinality.single, BaseType.bool, true, eval("<stringMatch caseSensitive='false' substring='true'>" + operands));
	}
	
	@Test
	public void substringTestsContainment() throws Exception
	{
		assertResult(Cardinality.single, BaseType.bool, true, eval("<substring>" + value("string", "ell") + value("string", "hello") + "</substring>"));
		assertResult(Cardinality.single, BaseType.bool, false, eval("<substring>" + value("string", "ELL") + value("string", "hello") + "</substring>"));
		assertResult(Cardinality.single, BaseType.bool, true, eval("<substring caseSensitive='false'>" + value("string", "ELL") + value("string", "hello") + "</substring>"));
	}
	
	@Test
	public void wrongChildCountsAreRefused() throws Exception
	{
		assertRefused("<not>" + value("boolean", "true") + value("boolean", "true") + "</not>");
		assertRefused("<member>" + value("integer", "1") + "</member>");
		assertRefused("<round/>");
		// Each of these operators takes exactly two operands, so three are refused.
		for (String op : new String[] {"member", "power", "stringMatch", "substring"})
			assertRefused("<" + op + ">" + value("string", "a") + value("string", "b") + value("string", "c") + "</" + op + ">");
	}
	
	@Test
	public void wrongCardinalitiesAreRefused() throws Exception
	{
		String ordered = "<ordered>" + value("integer", "1") + "</ordered>";
		// The refusals expected here are: member with an ordered first operand, multiple with an
		// ordered operand, and random with a single value.
		assertRefused("<member>" + ordered + value("integer", "1") + "</member>");
		assertRefused("<multiple>" + ordered + "</multiple>");
		assertRefused("<random>" + value("integer", "1") + "</random>");
	}
	
	@Test
	public void wrongBaseTypesAreRefused() throws Exception
	{
		assertRefused("<not>" + value("integer", "1") + "</not>");
		assertRefused("<round>" + value("integer", "1") + "</round>");
		assertRefused("<multiple>" + value("integer", "1") + value("string", "a") + "</multiple>");
		// Float values are refused as member operands even when they match.
		assertRefused("<member>" + value("float", "1.0") + "<multiple>" + value("float", "1.0") + "</multiple></member>");
		assertRefused("<power>" + value("string", "a") + value("integer", "1") + "</power>");
		assertRefused("<substring>" + value("integer", "1") + value("string", "a") + "</substring>");
	}
	
	@Test
	public void unknownElementsAndBadValuesAreRefused() throws Exception
	{
		assertRefused("<sum/>");
		// The nested unknown element fails too, since children are built along with their parent.
		assertRefused("<not><sum/></not>");
		// Bad number text and an unsupported baseType are refused while the baseValue is built.
		assertRefused(value("integer", "x"));
		assertRefused(value("date", "1"));
	}
	
	@Test
	public void variablesAreReadFromTheMapAndAbsentOnesAreNull() throws Exception
	{
		HashMap<String, ItemVariable> vars = new HashMap<String, ItemVariable>();
		vars.put("answer", new TransitoryVariable(BaseType.bool, Cardinality.single, false));
		assertResult(Cardinality.single, BaseType.bool, true, eval("<not><variable identifier='answer'/></not>", vars));
		// An unset variable yields null, and not, member and multiple pass that null on instead of
		// failing.
		assertNull(eval("<not><variable identifier='missing'/></not>", vars));
		assertNull(eval("<member><variable identifier='missing'/><multiple>" + value("integer", "1") + "</multiple></member>"));
		assertNull(eval("<multiple><variable identifier='missing'/></multiple>"));
		vars.put("empty", new TransitoryVariable(BaseType.string, Cardinality.multiple, new Vector<Object>()));
		// Random over an empty container gives null rather than an exception.
		assertNull(eval("<random><variable identifier='empty'/></random>", vars));
	}
}
