/*
 * Holds a shared constant list of the two server parameter names, host and type, for implementing
 * classes.
 */
package com.v3d.equalcore.internal.anite.client;

import java.util.ArrayList;

public interface AniteServerParams {

  ArrayList serverParamNames =
      new ArrayList() {
        {
          add("host");
          add("type");
        }
      };
}
