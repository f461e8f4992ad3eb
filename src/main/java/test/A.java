/*
 * Declares an interface whose only member is a string constant that implementers inherit.
 */
package test;

interface A 
{
	public static final String x = "jj";
}
