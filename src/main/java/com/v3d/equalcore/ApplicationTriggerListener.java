/*
 * Merges eight listener interfaces into one type: those of the bearer generation, Wi-Fi
 * generation, tethering, roaming, screen, mobile Wi-Fi and data triggers, plus the usage access
 * watcher. A single object can then be handed to each of those sources. It adds no methods of its
 * own, so an implementer must supply every callback the eight parents declare.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers.BearerGenerationTrigger;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers.BearerGenerationWiFiTrigger;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers.DataTrigger;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers.MobileWiFiTrigger;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers.RoamingTrigger;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers.ScreenTrigger;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers.TetheringStatusTrigger;

public interface ApplicationTriggerListener extends BearerGenerationTrigger.GenerationListener, TetheringStatusTrigger.TetheringListener, UsageAccessWatcher.UsageAccessListener, RoamingTrigger.RoamingListener, ScreenTrigger.ScreenListener, MobileWiFiTrigger.MobileWiFiGenerationListener, BearerGenerationWiFiTrigger.WiFiGenerationListener, DataTrigger.DataActivityListener {
}
