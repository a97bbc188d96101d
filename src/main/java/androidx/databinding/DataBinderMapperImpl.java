package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. It registers the app's mapper, which in turn lists the base
 * adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalnevik.scentlife.DataBinderMapperImpl());
  }
}
