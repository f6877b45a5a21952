/*
 * At construction, builds the merged mapper by adding one module mapper. Lookups then go through
 * MergedDataBinderMapper.
 */
package androidx.databinding;

/**
 * The app's root mapper, as the data binding compiler generates it: the app module's mapper, whose
 * dependencies bring in the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.telrolio.zywl.alarm.DataBinderMapperImpl());
    }
}
