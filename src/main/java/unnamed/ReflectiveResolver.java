/*
 * Makes a subclass's resolve usable as a Mapper, since map forwards each input to it. Both invoker
 * fields are set to the same instance, so subclasses may use either name.
 */
package unnamed;

import com.v3d.equalcore.Mapper;
import com.v3d.equalcore.ReflectionInvoker;

/**
 * Base of a reader that calls hidden SIM methods through reflection, with the given invoker; resolve
 * maps one SIM slot to its value.
 */
public abstract class ReflectiveResolver implements Mapper {
    public final ReflectionInvoker invoker;
    public final ReflectionInvoker reflectionInvoker;

    public ReflectiveResolver(ReflectionInvoker invoker) {
        this.invoker = invoker;
        this.reflectionInvoker = invoker;
    }

    public abstract Object resolve(Object input);

    @Override
    public Object map(Object input) {
        return resolve(input);
    }
}
