package com.v3d.equalcore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keys of the configured test parameters that are not forwarded as they are in a test request:
 * the request builder sets them itself, or the server port goes into the URL authority.
 */
public final class ExcludedParameters {

    /**
     * Unmodifiable, so callers cannot change it. Lookups match the exact, case-sensitive key.
     */
    public static final Set<String> KEYS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "test", "sid", "uid", "nbi", "group", "da_date", "da_server", "da_cell",
            "multithreading", "tmpid", "random", "port")));

    private ExcludedParameters() {
    }
}
