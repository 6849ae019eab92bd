package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker3;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; read
 * maps one SIM slot to its value.
 */
public abstract class ReflectionReader implements Mapper {
    public final ReflectionInvoker3 reflectionInvoker;

    public ReflectionReader(ReflectionInvoker3 invoker) {
        this.reflectionInvoker = invoker;
    }

    public abstract Object read(Object input);

    @Override
    public Object map(Object input) {
        // map only forwards to read, so Mapper callers get exactly what a subclass's read returns.
        return read(input);
    }
}
