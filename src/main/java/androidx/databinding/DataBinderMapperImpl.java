package androidx.databinding;

/**
 * The root mapper DataBindingUtil creates, as the data-binding compiler generates it for the app
 * module: it merges the app's module mappers (each adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.AppDataBinderMapper());
  }
}
