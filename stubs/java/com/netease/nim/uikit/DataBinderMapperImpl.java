/*
 * Stand-in for the data-binding mapper of the IM UI kit, which the app's mapper lists among its
 * dependencies. The app inflates none of that library's layouts, so it maps none.
 */
package com.netease.nim.uikit;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
