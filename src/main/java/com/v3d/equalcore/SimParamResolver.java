/*
 * Resolves a SimIdentifier to an OptionalValue; the shared parameterTypes constant describes a
 * single int parameter.
 */
package com.v3d.equalcore;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

public interface SimParamResolver {
    Class<?>[] parameterTypes = new Class<?>[]{int.class};

    @NonNull OptionalValue resolve(@NonNull SimIdentifier simIdentifier);
}
