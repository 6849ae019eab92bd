/*
 * Holds a reflection invoker and a one-int parameter-type array for subclasses, which implement
 * invoke to turn one input into a value; unlike its siblings it is not a Mapper.
 */
package unnamed;

import com.v3d.equalcore.ReflectionInvoker;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; invoke
 * maps one SIM slot to its value.
 */
public abstract class ReflectiveValueReader {
    public final ReflectionInvoker invoker;
    public final Class[] parameterTypes = {int.class};

    public ReflectiveValueReader(ReflectionInvoker invoker) {
        this.invoker = invoker;
    }

    public abstract Object invoke(Object input);
}
