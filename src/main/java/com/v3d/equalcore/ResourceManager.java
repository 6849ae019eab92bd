/*
 * Hands out one SharedPreferencesHelper per resource name, creating it through ResourceFactory on
 * first request and caching it. Releasing a name clears that helper but keeps it cached, so the
 * next getResource returns the same cleared instance.
 */
package com.v3d.equalcore;

import android.content.Context;

import java.util.HashMap;

import unnamed.ResourceFactory;

public class ResourceManager {
  public final Context context;
  public final HashMap<String, SharedPreferencesHelper> cache = new HashMap<>();
  public final ResourceFactory factory = new ResourceFactory();

  public ResourceManager(Context context) {
    this.context = context;
  }

  public SharedPreferencesHelper getResource(String resource) {
    SharedPreferencesHelper shared = cache.get(resource);
    if (shared == null) {
      shared = factory.create(context, resource);
      cache.put(resource, shared);
    }
    return shared;
  }

  public void releaseResource(String resource) {
    SharedPreferencesHelper shared = cache.get(resource);
    if (shared != null) {
      shared.clear();
    }
  }
}
