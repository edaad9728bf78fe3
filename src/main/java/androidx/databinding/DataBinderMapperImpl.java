/*
 * Registers the app's own mapper by its package name, so lookups through this merged mapper reach
 * every module mapper the app lists.
 */
package androidx.databinding;

/**
 * Generated per app by the data-binding compiler: the mapper DataBindingUtil starts from. The app's
 * own mapper (which lists the mappers of its modules) is named by its package and loaded on the
 * first lookup, the way feature mappers are, so this package compiles before the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.landefen.vika");
  }
}
