/*
 * Declares an empty public class with no members or behavior.
 */
package app.download2;

public class Placeholder { }
