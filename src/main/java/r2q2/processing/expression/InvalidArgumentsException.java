package r2q2.processing.expression;

/**
 * Thrown when an expression is built or evaluated with operands it cannot take.
 */
public class InvalidArgumentsException extends Exception
{
	public InvalidArgumentsException(String message)
	{
		super(message);
	}
	
	public InvalidArgumentsException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
