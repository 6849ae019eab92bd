/*
 * Interface that combines an old and a new string into one result string.
 */
package unnamed;

public interface StringTransformer {
	public String transform(String oldStr, String newStr);
}
