package androidx.databinding;

/**
 * The app's merged mapper, loaded by DataBindingUtil: the app's own mapper and the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melvozo.tool.DataBinderMapperImpl());
    }
}
