/*
 * Base for managers that hold a configuration and an application context, and that guard start and
 * stop with an integer lifecycle state. startManager and stopManager time startOnce and stopOnce
 * through EQLog.benchmark. Those two methods check the state, call the subclass's start or stop,
 * and record the new state. Validity and matching come from the Matchable config.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

public abstract class AbstractManager<C extends Matchable> implements  NamedItem, EQManagerInterface
{

    /**
     * Application context
     */
    @NonNull
    protected final Context mContext;
    public final C config;
    // Lifecycle state: 1 new, 3 started, 5 stopped, 6 not started because the config is disabled
    public int lifecycleState;

    public AbstractManager(Context context, C config)
    {
        this.config = config;
        this.lifecycleState = 1;
        // Keeping the application context rather than the given one avoids holding a shorter-lived
        // context such as an Activity.
        mContext = context.getApplicationContext();
    }

    @Nullable
    public Collection<String> getRequiredPermissions()
    {
        // The base returns null; subclasses override this to list their permissions.
        return null;
    }

    @NonNull
    public C getConfig()
    {
        return config;
    }

    @NonNull
    public Context getContext()
    {
        return mContext;
    }

    public abstract void start();

    public abstract void stop(EQKpiEvents lastEvents);

    public void alertPermissionsChanged()
    {
        // Forwards to alertPermissionsChange, which is the hook subclasses override.
        alertPermissionsChange();
    }

    public void alertPermissionsChange()
    {
        //Nothing to do by default, managers may override it
    }

    public boolean isSameConfig(Matchable otherConfig)
    {
        return config.matches(otherConfig);
    }

    public final Object startOnce()
    {
        // Only a new manager (state 1 or lower) starts, so a stopped (5) or disabled (6) one is
        // never restarted. An invalid config moves it to 6 without calling start.
        if(lifecycleState <= 1)
        {
            lifecycleState = 3;
            if(getConfig().isValid())
            {
                start();
            }
            else
            {
                lifecycleState = 6;
            }
        }
        else
        {
            EQLog.i("V3D-EQ-MANAGER", "Try to start " + getName() + " manager, already started");
        }
        return null;
    }

    public final Object stopOnce(final EQKpiEvents lastEvents)
    {
        // Every state up to 5 calls stop, including a new manager and one already stopped; only a
        // disabled manager (6) skips it.
        if(lifecycleState <= 5)
        {
            lifecycleState = 5;
            stop(lastEvents);
        }
        else
        {
            EQLog.i("V3D-EQ-MANAGER", "Try to stop " + getName() + " manager, already stopped");
        }
        return null;
    }

    public void startManager()
    {
        EQLog.benchmark(getName() + "::startManager", this::startOnce);
    }

    public void stopManager(final EQKpiEvents lastEvents)
    {
        EQLog.benchmark(getName() + "::stopManager", () -> stopOnce(lastEvents));
    }
}
