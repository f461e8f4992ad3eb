/*
 * Implements A without adding members, so it exposes only the inherited constant.
 */
package test;

class B
implements A
{

}
