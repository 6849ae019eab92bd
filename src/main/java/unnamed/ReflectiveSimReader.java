/*
 * Adapts a reflection-based reader to the Mapper interface. map passes its input unchanged to the
 * abstract readValue. Subclasses share the final invoker and ready-made one-int and one-long
 * parameter-type arrays for their lookups.
 */
package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; readValue
 * maps one SIM slot to its value.
 */
public abstract class ReflectiveSimReader implements Mapper {
    public final ReflectionInvoker invoker;
    public final Class[] intParameterTypes = {int.class};
    public final Class[] longParameterTypes = {long.class};

    public ReflectiveSimReader(ReflectionInvoker invoker) {
        this.invoker = invoker;
    }

    public abstract Object readValue(Object input);

    @Override
    public Object map(Object input) {
        return readValue(input);
    }
}
