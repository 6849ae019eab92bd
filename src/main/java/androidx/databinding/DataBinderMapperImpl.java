package androidx.databinding;

/**
 * Mapper that DataBindingUtil creates at load time; it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The runtime builds this through DataBindingUtil; app code never does.
     */
    DataBinderMapperImpl() {
        // This is the only mapper added, so a layout it does not know finds no binding.
        addMapper(new com.orange.myorange.obe.DataBinderMapperImpl());
    }
}
