package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker3;

/**
 * Base of a reader that calls hidden TelephonyManager methods of a SIM through cached reflection;
 * map turns one SIM slot into its value.
 */
public abstract class SimTelephonyAdapter implements Mapper {
    public final ReflectionInvoker3 invoker;
    /**
     * Shared parameter type arrays for reflective lookups of hidden methods that take one int
     * argument or one long argument.
     */
    public final Class[] intParameterTypes = {int.class};
    public final Class[] longParameterTypes = {long.class};

    public SimTelephonyAdapter(ReflectionInvoker3 invoker) {
        this.invoker = invoker;
    }

    public abstract Object map(Object input);
}
