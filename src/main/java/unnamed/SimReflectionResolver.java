/*
 * Same shape as ReflectiveSimReader, with the invoker kept in the field reflectionInvoker. map
 * forwards its input unchanged to the abstract resolve. Subclasses get shared one-int and one-long
 * parameter-type arrays.
 */
package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; resolve
 * maps one SIM slot to its value.
 */
public abstract class SimReflectionResolver implements Mapper {
    public final ReflectionInvoker reflectionInvoker;
    public final Class[] intParameterTypes = {int.class};
    public final Class[] longParameterTypes = {long.class};

    public SimReflectionResolver(ReflectionInvoker invoker) {
        this.reflectionInvoker = invoker;
    }

    public abstract Object resolve(Object input);

    @Override
    public Object map(Object input) {
        return resolve(input);
    }
}
