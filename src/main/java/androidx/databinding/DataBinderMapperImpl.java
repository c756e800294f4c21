package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name: the app module's mapper, which adds the
 * mappers of the libraries it depends on through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.video.pets.DataBinderMapperImpl());
  }
}
