/*
 * A callback pair that delivers either a list of results or a technical failure.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.util.ArrayList;

public interface ResultListener<T extends ArrayList> {
  void onResult(T results);

  void onError(EQTechnicalException e);
}
