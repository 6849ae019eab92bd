/*
 * Immutable description of one scenario: id, state flags, priority, duration, step lists, config,
 * scan options and label. It has a getter for each and a script name derived from the id.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.List;

public class ScenarioData
  implements ServiceMarker
{
  public final List actions;
  public final boolean active;
  public final SsmStepEntity config;
  public final List conditions;
  public final int duration;
  public final ArrayList items;
  public final String label;
  public final int priority;
  public final boolean running;
  public final int scenarioId;
  public final List rules;
  public final ScanOptions settings;
  
  /**
   * Default instance: -1 for id, priority and duration, both flags false, empty lists, default
   * config and options, and an empty label.
   */
  public ScenarioData()
  {
    this.scenarioId = -1;
    this.active = false;
    this.priority = -1;
    this.running = false;
    this.duration = -1;
    this.items = new ArrayList();
    this.conditions = new ArrayList();
    this.actions = new ArrayList();
    this.rules = new ArrayList();
    this.config = new SsmStepEntity();
    this.settings = new ScanOptions();
    this.label = "";
  }
  
  /**
   * Lists and objects are stored as the given references, so later changes made by the caller show
   * through the getters.
   */
  public ScenarioData(int scenarioId, boolean active, int priority, boolean running, int duration, ArrayList items, List conditions, List actions, List rules, SsmStepEntity config, ScanOptions settings, String label)
  {
    this.scenarioId = scenarioId;
    this.active = active;
    this.priority = priority;
    this.running = running;
    this.duration = duration;
    this.items = items;
    this.config = config;
    this.conditions = conditions;
    this.actions = actions;
    this.rules = rules;
    this.settings = settings;
    this.label = label;
  }
  
  public List getActions()
  {
    return this.actions;
  }
  
  public SsmStepEntity getConfig()
  {
    return this.config;
  }
  
  public List getConditions()
  {
    return this.conditions;
  }
  
  public int getDuration()
  {
    return this.duration;
  }
  
  public ArrayList getItems()
  {
    return this.items;
  }
  
  public String getLabel()
  {
    return this.label;
  }
  
  public int getPriority()
  {
    return this.priority;
  }
  
  public int getScenarioId()
  {
    return this.scenarioId;
  }
  
  /**
   * Prefixes the id, so scenario 7 gives SCENARIO_SCRIPT_7 and a default instance gives
   * SCENARIO_SCRIPT_-1.
   */
  public String getScriptName()
  {
    return "SCENARIO_SCRIPT_" + this.scenarioId;
  }
  
  public List getRules()
  {
    return this.rules;
  }
  
  public ScanOptions getSettings()
  {
    return this.settings;
  }
  
  public boolean isActive()
  {
    return this.active;
  }
  
  public boolean isRunning()
  {
    return this.running;
  }
}
