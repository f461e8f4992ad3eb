/*
 * Prints the interface constant through an instance of B, which shows that B inherits it.
 */
package test;

public class Test7
{
    public static void main(String[] args)
    {
        B b = new B();
        System.out.println(b.x);
    }
}
