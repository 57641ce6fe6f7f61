package androidx.databinding;

/** The class DataBindingUtil instantiates; normally generated into the app module. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obriren.shuangying.DataBinderMapperImpl());
    }
}
