/*
 * Stand-in for the data-binding mapper of the BGA photo-picker library, which the app's mapper lists among its
 * dependencies. The app inflates none of that library's layouts, so it maps none.
 */
package cn.bingoogolapple.photopicker;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
