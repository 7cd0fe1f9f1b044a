/*
 * Declares one operation that maps an input string to a transformed string.
 */
package logging;

public interface StringTransformer {

  String transform(String s);
}
