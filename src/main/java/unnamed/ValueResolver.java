/*
 * Declares one operation that resolves a string into a ResolvedValue.
 */
package unnamed;

public interface ValueResolver {
    ResolvedValue resolve(String str);
}
