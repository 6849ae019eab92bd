/*
 * Lets a subclass turn one input into a value through read; map forwards to it so the reader can
 * serve as a Mapper. The invoker and the two one-element argument-type arrays are shared with
 * subclasses for their reflective calls.
 */
package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; read
 * maps one SIM slot to its value.
 */
public abstract class ReflectionPropertyReader implements Mapper {
    public final ReflectionInvoker invoker;
    public final Class[] intArgumentTypes = {int.class};
    public final Class[] longArgumentTypes = {long.class};

    public ReflectionPropertyReader(ReflectionInvoker invoker) {
        this.invoker = invoker;
    }

    public abstract Object read(Object input);

    @Override
    public Object map(Object input) {
        return read(input);
    }
}
