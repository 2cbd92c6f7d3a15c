/*
 * Stand-in for the mapper that the Android build generates for the app in androidx.databinding: its
 * only job is to name the app's own mapper, whose dependencies come along with it.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.hs.shenglang.DataBinderMapperImpl());
    }
}
