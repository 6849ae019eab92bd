/*
 * Abstract subclass of com.google.common.collect.d that declares no members.
 */
package unnamed;

public abstract class MultiMapBase extends com.google.common.collect.d {}
