package androidx.databinding;

/**
 * DataBindingUtil instantiates this class (new androidx.databinding.DataBinderMapperImpl()) in its static initializer;
 * the runtime AAR does not ship it, the app must. Hand-written here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melsatia.zhuiyingdingwei.DataBinderMapperImpl());
    }
}
