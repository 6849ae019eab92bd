/*
 * Gives subclasses a reflection invoker and one-int and one-long parameter-type arrays, and leaves
 * map itself abstract, so each subclass implements the Mapper conversion directly rather than
 * through a separate hook.
 */
package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker;

/**
 * Base of a reader that calls hidden TelephonyManager methods of a SIM through cached reflection;
 * map turns one SIM slot into its value.
 */
public abstract class SimTelephonyAdapter implements Mapper {
    public final ReflectionInvoker invoker;
    public final Class[] intParameterTypes = {int.class};
    public final Class[] longParameterTypes = {long.class};

    public SimTelephonyAdapter(ReflectionInvoker invoker) {
        this.invoker = invoker;
    }

    public abstract Object map(Object input);
}
