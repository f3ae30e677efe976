package androidx.databinding;

/**
 * What the data binding compiler generates for the app module: DataBindingUtil's static
 * initializer does "new androidx.databinding.DataBinderMapperImpl()", and this merged mapper lists
 * the app's own mapper (which pulls in the base-adapters mapper through collectDependencies()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dl.aicutphoto.DataBinderMapperImpl());
  }
}
