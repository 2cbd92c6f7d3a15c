/*
 * Maps this library's five layouts to their binding classes for the data binding runtime. A layout
 * resource id becomes a small index through INTERNAL_LAYOUT_ID_LOOKUP, then the switch checks the
 * root view's tag and builds the matching BindingImpl. InnerLayoutIdLookup does the reverse, from
 * tag to resource id. Unknown layouts give null or 0, and collectDependencies adds the base
 * adapters mapper.
 */
package com.braritec.android.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.databinding.DialogEditBindingImpl;
import com.braritec.android.ui.databinding.DialogLoadingBindingImpl;
import com.braritec.android.ui.databinding.DialogLoadingFullBindingImpl;
import com.braritec.android.ui.databinding.DialogUiSelectBindingImpl;
import com.braritec.android.ui.databinding.LayoutTrumpetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the UI library's layout ids and view tags to the binding classes in
 * com.braritec.android.ui.databinding, in the same form as the app's own mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a layout
   * this mapper does not own.
   */
  private static final int LAYOUT_DIALOGEDIT = 1;

  private static final int LAYOUT_DIALOGLOADING = 2;

  private static final int LAYOUT_DIALOGLOADINGFULL = 3;

  private static final int LAYOUT_DIALOGUISELECT = 4;

  private static final int LAYOUT_LAYOUTTRUMPET = 5;

  /**
   * Adding a layout takes a new index, an entry here, a case in the switch and a tag in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braritec.android.ui.R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braritec.android.ui.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braritec.android.ui.R.layout.dialog_loading_full, LAYOUT_DIALOGLOADINGFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braritec.android.ui.R.layout.dialog_ui_select, LAYOUT_DIALOGUISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braritec.android.ui.R.layout.layout_trumpet, LAYOUT_LAYOUTTRUMPET);
  }

  /**
   * An unknown id returns null, and a known one needs the root's exact tag or throws. Example: the
   * dialog_edit id gives index 1, and a root tagged layout/dialog_edit_0 yields a
   * DialogEditBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      case LAYOUT_DIALOGEDIT: {
        if ("layout/dialog_edit_0".equals(tag)) {
          return new DialogEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLOADINGFULL: {
        if ("layout/dialog_loading_full_0".equals(tag)) {
          return new DialogLoadingFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_full is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUISELECT: {
        if ("layout/dialog_ui_select_0".equals(tag)) {
          return new DialogUiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ui_select is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTRUMPET: {
        if ("layout/layout_trumpet_0".equals(tag)) {
          return new LayoutTrumpetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trumpet is invalid. Received: " + tag);
      }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag, yet no case builds a binding from a view
    // array, so every path that does not throw ends in null.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A tag such as layout/dialog_loading_0 gives the dialog_loading id, and null or an unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name; SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lookups this class cannot answer can go to the base adapters mapper listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must equal the tags tested in the switch, or a tag resolved here would be rejected there.
   * As a nested class, the map is built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_edit_0", com.braritec.android.ui.R.layout.dialog_edit);
      sKeys.put("layout/dialog_loading_0", com.braritec.android.ui.R.layout.dialog_loading);
      sKeys.put("layout/dialog_loading_full_0", com.braritec.android.ui.R.layout.dialog_loading_full);
      sKeys.put("layout/dialog_ui_select_0", com.braritec.android.ui.R.layout.dialog_ui_select);
      sKeys.put("layout/layout_trumpet_0", com.braritec.android.ui.R.layout.layout_trumpet);
    }
  }
}
