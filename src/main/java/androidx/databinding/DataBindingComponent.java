package androidx.databinding;

/**
 * The app's binding component. The data-binding layouts use no binding adapters of their own, so
 * it declares no getters; the runtime library only needs the type.
 */
public interface DataBindingComponent {
}
