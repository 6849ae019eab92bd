package unnamed;

import com.v3d.equalcore.CachedReflectionInvoker;

/**
 * Base of a reader that calls hidden TelephonyManager methods of a SIM through cached reflection;
 * map turns one SIM slot into its value.
 */
public abstract class SimTelephonyAdapter {
    public final CachedReflectionInvoker invoker;
    public final Class[] intParameterTypes = {int.class};
    public final Class[] longParameterTypes = {long.class};

    public SimTelephonyAdapter(CachedReflectionInvoker invoker) {
        this.invoker = invoker;
    }

    public abstract Object map(Object input);
}
