package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenario definition with all fields fixed at construction; lists are held as passed, not copied.
 */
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
  
  public ScenarioData()
  {
    // Default instance uses -1 for id, priority and duration as unset markers, with empty lists
    // and an empty label.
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
  
  public ScenarioData(int paramInt1, boolean paramBoolean1, int paramInt2, boolean paramBoolean2, int paramInt3, ArrayList paramArrayList, List paramList, List paramList1, List paramList2, SsmStepEntity paramScenarioConfig, ScanOptions paramScanOptions, String paramString)
  {
    this.scenarioId = paramInt1;
    this.active = paramBoolean1;
    this.priority = paramInt2;
    this.running = paramBoolean2;
    this.duration = paramInt3;
    this.items = paramArrayList;
    this.config = paramScenarioConfig;
    this.conditions = paramList;
    this.actions = paramList1;
    this.rules = paramList2;
    this.settings = paramScanOptions;
    this.label = paramString;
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
  
  public String getScriptName()
  {
    // Example: scenario id 7 gives "SCENARIO_SCRIPT_7"; the default instance gives
    // "SCENARIO_SCRIPT_-1".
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
