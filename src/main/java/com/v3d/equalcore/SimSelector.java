/*
 * Chooses among the device's active SIMs and reads identifiers for each SIM. The constructor
 * builds a KPI provider set from the anonymous filter, a permission checker, and a SimManager over
 * both. SimManager lists active SIMs and turns each SimIdentifier into a SimSlotInfo, and
 * resolvers from the provider set answer questions for that slot. Voice and data choices resolve a
 * subscription id and match it against the list through findMatchingSim, falling back to the first
 * SIM when nothing resolves. Serial and subscriber lookups run only when READ_PHONE_STATE is
 * granted.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.TelephonyManager;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.List;

public class SimSelector
  extends ContextWrapper
{
  public final KpiAnonymousFilter anonymousFilter;
  public final PermissionChecker permissions;
  public final SimManager simManager;
  public final KpiProviderSet simSource;
  
  public SimSelector(Context paramContext, KpiAnonymousFilter paramKpiAnonymousFilter)
  {
    super(paramContext);
    anonymousFilter = paramKpiAnonymousFilter;
    // The provider set is created first because SimManager takes it, together with the permission
    // checker, as input.
    simSource = new KpiFactory(paramKpiAnonymousFilter).getKpiManager();
    permissions = new PermissionChecker(paramContext);
    simManager = new SimManager(paramContext, simSource, permissions);
  }
  
  // Maps a resolved subscription id to the matching SIM identifier of the list
  public final OptionalValue findMatchingSim(List paramList, OptionalValue paramOptionalValue)
  {
    // A present but null id yields OptionalValue(null); an absent id or no matching subscription
    // yields an empty OptionalValue. Example: with SIMs of subscription ids 1 and 2 and a resolved
    // 2, the second identifier is returned; the first match wins.
    if (paramOptionalValue.isPresent())
    {
      if (paramOptionalValue.getValue() == null) {
        return new OptionalValue(null);
      }
      for (SimIdentifier localSimIdentifier : (List<SimIdentifier>)paramList)
      {
        if (((Integer)paramOptionalValue.getValue()).intValue() == localSimIdentifier.getSubscriptionId()) {
          return new OptionalValue(localSimIdentifier);
        }
      }
    }
    return new OptionalValue();
  }
  
  public KpiAnonymousFilter getAnonymousFilter()
  {
    return this.anonymousFilter;
  }
  
  public Integer getActiveSubscriptionId()
  {
    return this.simManager.getDefaultSubscriptionId();
  }
  
  // A single SIM is used directly; with several, the voice SIM is picked
  public OptionalValue getDefaultSim()
  {
    List localList = getSimIdentifiers();
    if (!localList.isEmpty())
    {
      if (localList.size() == 1) {
        return new OptionalValue((SimIdentifier)localList.get(0));
      }
      return getVoiceSim();
    }
    return new OptionalValue();
  }
  
  public OptionalValue getDataSim()
  {
    // The first SIM that has slot info and a data resolver decides: whatever that resolver
    // returns, null included, is matched and returned without trying the other SIMs. Only when no
    // SIM gets that far does the first SIM in the list become the answer. No SIMs gives an empty
    // result.
    List localList = getSimIdentifiers();
    if (!localList.isEmpty())
    {
      for (SimIdentifier localSimIdentifier : (List<SimIdentifier>)localList)
      {
        SimSlotInfo localSimSlotInfo = this.simManager.createSimInfo(localSimIdentifier);
        if (localSimSlotInfo != null)
        {
          IndicatorResolver localIndicatorResolver = this.simSource.getDataSimResolver();
          if (localIndicatorResolver != null)
          {
            Integer localInteger = (Integer)localIndicatorResolver.resolve(localSimSlotInfo);
            return findMatchingSim(localList, new OptionalValue(localInteger));
          }
        }
      }
      return new OptionalValue((SimIdentifier)localList.get(0));
    }
    return new OptionalValue();
  }
  
  /**
   * Number of SIM slots of the device, null without a telephony service.
   */
  public Integer getSimSlotCount()
  {
    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager != null ? telephonyManager.getPhoneCount() : null;
  }
  
  public List getSimSlots()
  {
    return this.simManager.getActiveSubscriptionInfos();
  }
  
  public String getSimSubscriberId(SimIdentifier paramSimIdentifier)
  {
    // Null when the permission is missing, the SIM has no slot info, or the provider set has no
    // subscriber-id resolver.
    if (this.permissions.isPermissionGranted("android.permission.READ_PHONE_STATE"))
    {
      SimSlotInfo localSimSlotInfo = this.simManager.createSimInfo(paramSimIdentifier);
      if (localSimSlotInfo != null)
      {
        IndicatorResolver localIndicatorResolver = this.simSource.getSubscriberIdResolver();
        if (localIndicatorResolver != null) {
          return (String)localIndicatorResolver.resolve(localSimSlotInfo);
        }
      }
    }
    return null;
  }
  
  public List getSimIdentifiers()
  {
    return this.simManager.getActiveSimIdentifiers();
  }
  
  /**
   * Empty when the permission is missing, the slot info or resolver is absent, or the resolver
   * returns null; otherwise it wraps the serial string.
   */
  public OptionalValue getSimSerialInfo(SimIdentifier paramSimIdentifier)
  {
    if (this.permissions.isPermissionGranted("android.permission.READ_PHONE_STATE"))
    {
      SimSlotInfo localSimSlotInfo = this.simManager.createSimInfo(paramSimIdentifier);
      if (localSimSlotInfo != null)
      {
        IndicatorResolver localIndicatorResolver = this.simSource.getSimSerialResolver();
        if (localIndicatorResolver != null)
        {
          String str = (String)localIndicatorResolver.resolve(localSimSlotInfo);
          if (str != null) {
            return new OptionalValue(str);
          }
        }
      }
    }
    return new OptionalValue();
  }
  
  public OptionalValue getVoiceSim()
  {
    // Unlike getDataSim, a SIM whose voice resolver returns null is skipped and the next SIM is
    // tried; if none yields an id, the first SIM is returned.
    List localList = getSimIdentifiers();
    if (!localList.isEmpty())
    {
      for (SimIdentifier localSimIdentifier : (List<SimIdentifier>)localList)
      {
        SimSlotInfo localSimSlotInfo = this.simManager.createSimInfo(localSimIdentifier);
        if (localSimSlotInfo != null)
        {
          IndicatorResolver localIndicatorResolver = this.simSource.getVoiceSimResolver();
          if (localIndicatorResolver != null)
          {
            Integer localInteger = (Integer)localIndicatorResolver.resolve(localSimSlotInfo);
            if (localInteger != null) {
              return findMatchingSim(localList, new OptionalValue(localInteger));
            }
          }
        }
      }
      return new OptionalValue((SimIdentifier)localList.get(0));
    }
    return new OptionalValue();
  }
  
  public boolean hasSimSerial(SimIdentifier paramSimIdentifier)
  {
    return getSimSerialInfo(paramSimIdentifier).getValue() != null;
  }
  
  /**
   * Turns an optional SIM into an optional serial: a null SIM value gives an empty result,
   * otherwise the answer of getSimSerialInfo for that SIM.
   */
  public OptionalValue resolveSim(OptionalValue paramOptionalValue)
  {
    SimIdentifier localSimIdentifier = (SimIdentifier)paramOptionalValue.getValue();
    if (localSimIdentifier != null) {
      return getSimSerialInfo(localSimIdentifier);
    }
    return new OptionalValue();
  }
}
