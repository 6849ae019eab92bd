package com.v3d.equalcore;

/**
 * Base class
 * accepting and creating ScenarioState items
 */
public abstract class TaskFilterBase {

  /**
   * Owner
   */
  public SharedPreferencesHelper owner;

  /**
   * Constructor
   * with parent
   *
   * @param owner parent
   */
  public TaskFilterBase(SharedPreferencesHelper owner) {
    this.owner = owner;
  }

  /**
   * The default accepts every item; subclasses may narrow this.
   */
  public synchronized boolean isAcceptable(ScenarioState item) {
    return true;
  }

  public synchronized ScenarioState createItem(int taskId) {
    // taskId is ignored by the default and a fresh empty state is returned.
    return new ScenarioState();
  }
}
