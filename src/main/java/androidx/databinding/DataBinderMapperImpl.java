package androidx.databinding;

/**
 * The app's data-binding mapper, which the data-binding compiler generates and DataBindingUtil creates: the app
 * module's mapper, which brings in the mappers of the modules it depends on. It is added by its package name (the
 * runtime appends ".DataBinderMapperImpl"), and so is loaded at the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.gardarel.android");
  }
}
