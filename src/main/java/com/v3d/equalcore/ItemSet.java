/*
 * A set of configuration sources whose validity is its enabled flag and which matches any other
 * Matchable.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ItemSet implements Matchable {
  public final boolean enabled;
  public final ArrayList<ConfigurationSource> items;

  public ItemSet(boolean enabled, ArrayList<ConfigurationSource> items) {
    super();

    this.enabled = enabled;
    this.items = items;
  }

  @Override
  public boolean isValid() {
    return enabled;
  }

  @Override
  public boolean matches(Matchable that) {
    return true;
  }

  /**
   * Compares exact runtime classes, so a subclass instance does not match its parent class.
   * Returns the first match, or null if there is none.
   */
  public ConfigurationSource getItem(Class claz) {
    for(ConfigurationSource item : items) {
      if(item.getClass() == claz) {
        return item;
      }
    }
    return null;
  }

}
