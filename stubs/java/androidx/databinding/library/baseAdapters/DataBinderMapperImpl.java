/*
 * Stand-in for the data-binding mapper of the data-binding library's base adapters, which the app's mapper lists among its
 * dependencies. The app inflates none of that library's layouts, so it maps none.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
