package com.v3d.equalcore;

import java.net.URL;
import java.util.ArrayList;

/**
 * Gives the servers a best-server selection tries.
 */
public interface BestServerListProvider {

    /**
     * BestServerSelector2 builds a new list on each call, never its stored field.
     */
    ArrayList<URL> getServerCandidates();
}
