/*
 * Gives subclasses the invoker and a Mapper whose map only forwards to read, so each subclass
 * supplies just the conversion from an input to its value.
 */
package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; read
 * maps one SIM slot to its value.
 */
public abstract class ReflectionReader implements Mapper {
    public final ReflectionInvoker reflectionInvoker;

    public ReflectionReader(ReflectionInvoker invoker) {
        this.reflectionInvoker = invoker;
    }

    public abstract Object read(Object input);

    @Override
    public Object map(Object input) {
        return read(input);
    }
}
