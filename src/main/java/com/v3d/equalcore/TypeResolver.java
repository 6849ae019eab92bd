/*
 * Two-way lookup between type names and Acceptor instances.
 */
package com.v3d.equalcore;

public interface TypeResolver {
    Acceptor resolveType(String typeName);

    String resolveName(Acceptor acceptor);
}
