package unnamed;

import com.v3d.equalcore.ReflectionInvoker3;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; read
 * maps one SIM slot to its value.
 */
public abstract class ReflectionReader {
    public final ReflectionInvoker3 reflectionInvoker;

    public ReflectionReader(ReflectionInvoker3 invoker) {
        this.reflectionInvoker = invoker;
    }

    public abstract Object read(Object input);
}
