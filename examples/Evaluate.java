import java.io.File;
import java.util.HashMap;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import r2q2.processing.expression.ExpressionFactory;
import r2q2.processing.expression.InvalidArgumentsException;
import r2q2.variable.ItemVariable;

/**
 * Builds the expression at the root of an XML file, evaluates it with no variables set and
 * prints the result.
 */
public class Evaluate
{
	public static void main(String[] args) throws Exception
	{
		Element root = new SAXBuilder().build(new File(args[0])).getRootElement();
		try
		{
			ItemVariable result = ExpressionFactory.getInstance().makeExpression(root).eval(new HashMap<String, ItemVariable>());
			if (result == null)
				System.out.println("null");
			else
				System.out.println(result.card + " " + result.varType + " " + result.value);
		}
		catch (InvalidArgumentsException iae)
		{
			for (Throwable t = iae; t != null; t = t.getCause())
				System.err.println(t.getMessage());
			System.exit(1);
		}
	}
}
