/*
 * Shared verifier that accepts an int type exactly when TypeRegistry.DEFAULT returns an entry for
 * it.
 */
package com;

public final class KnownTypeChecker implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new KnownTypeChecker();

    @Override
    public final boolean isKnownType(int type) {
        return TypeRegistry.DEFAULT.lookup(type) != null;
    }
}
