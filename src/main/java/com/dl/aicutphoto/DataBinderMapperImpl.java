/*
 * Turns a layout resource id plus the root view's tag into the binding class for that layout.
 * getDataBinder first maps the resource id to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then switches on that code and compares the tag string to choose a
 * portrait or landscape implementation. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a BR id into its property name. collectDependencies
 * returns the library's base adapters mapper as its single dependency.
 */
package com.dl.aicutphoto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.databinding.ActivityBackgroundBindingImpl;
import com.dl.aicutphoto.databinding.ActivityEditorBindingImpl;
import com.dl.aicutphoto.databinding.ActivityMainBindingImpl;
import com.dl.aicutphoto.databinding.ActivityMainBindingLandImpl;
import com.dl.aicutphoto.databinding.ActivityPurchase2BindingImpl;
import com.dl.aicutphoto.databinding.ActivityPurchase2BindingLandImpl;
import com.dl.aicutphoto.databinding.ActivityPurchaseBindingImpl;
import com.dl.aicutphoto.databinding.ActivityPurchaseBindingLandImpl;
import com.dl.aicutphoto.databinding.ActivitySearchBackgroundBindingImpl;
import com.dl.aicutphoto.databinding.ActivitySettingsBindingImpl;
import com.dl.aicutphoto.databinding.ActivityShareBindingImpl;
import com.dl.aicutphoto.databinding.ActivitySplashBindingImpl;
import com.dl.aicutphoto.databinding.ItemRecentPhotoBindingImpl;
import com.dl.aicutphoto.databinding.LayoutEditorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 11. 0 is kept free because SparseIntArray.get returns 0 for a
   * missing key, and that is how an unknown layout is detected.
   */
  private static final int LAYOUT_ACTIVITYBACKGROUND = 1;

  private static final int LAYOUT_ACTIVITYEDITOR = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPURCHASE = 4;

  private static final int LAYOUT_ACTIVITYPURCHASE2 = 5;

  private static final int LAYOUT_ACTIVITYSEARCHBACKGROUND = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYSHARE = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ITEMRECENTPHOTO = 10;

  private static final int LAYOUT_LAYOUTEDITOR = 11;

  /**
   * Sized for the eleven layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_2, LAYOUT_ACTIVITYPURCHASE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_background, LAYOUT_ACTIVITYSEARCHBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_photo, LAYOUT_ITEMRECENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editor, LAYOUT_LAYOUTEDITOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered gives 0, skips the switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view carries a tag that names the resource folder and the layout, such as
      // "layout/activity_editor_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked before the switch, so any registered layout whose root has no tag fails here.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKGROUND: {
          if ("layout/activity_background_0".equals(tag)) {
            return new ActivityBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITOR: {
          if ("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        // activity_main has two variants, and the tag picks between them:
        // "layout-land/activity_main_0" builds ActivityMainBindingLandImpl, and
        // "layout/activity_main_0" builds ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout-land/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLandImpl(component, view);
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout-land/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingLandImpl(component, view);
          }
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        // The checks come in the opposite order from the other two-variant layouts, but the two
        // tags differ, so at most one can match.
        case  LAYOUT_ACTIVITYPURCHASE2: {
          if ("layout/activity_purchase_2_0".equals(tag)) {
            return new ActivityPurchase2BindingImpl(component, view);
          }
          if ("layout-land/activity_purchase_2_0".equals(tag)) {
            return new ActivityPurchase2BindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBACKGROUND: {
          if ("layout/activity_search_background_0".equals(tag)) {
            return new ActivitySearchBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTPHOTO: {
          if ("layout/item_recent_photo_0".equals(tag)) {
            return new ItemRecentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITOR: {
          if ("layout/layout_editor_0".equals(tag)) {
            return new LayoutEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup; every registered layout returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout bound to several root views. No layout here is set up for it, so the
   * switch is empty. A registered layout whose first view has a tag still returns null, and one
   * with no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full name because it has the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names keyed by the BR ids, so 1 gives "viewModel".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds fourteen tags for eleven layouts. activity_main, activity_purchase and
     * activity_purchase_2 each have a default tag and a landscape tag, and both map to the same
     * resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_background_0", com.dl.aicutphoto.R.layout.activity_background);
      sKeys.put("layout/activity_editor_0", com.dl.aicutphoto.R.layout.activity_editor);
      sKeys.put("layout-land/activity_main_0", com.dl.aicutphoto.R.layout.activity_main);
      sKeys.put("layout/activity_main_0", com.dl.aicutphoto.R.layout.activity_main);
      sKeys.put("layout-land/activity_purchase_0", com.dl.aicutphoto.R.layout.activity_purchase);
      sKeys.put("layout/activity_purchase_0", com.dl.aicutphoto.R.layout.activity_purchase);
      sKeys.put("layout/activity_purchase_2_0", com.dl.aicutphoto.R.layout.activity_purchase_2);
      sKeys.put("layout-land/activity_purchase_2_0", com.dl.aicutphoto.R.layout.activity_purchase_2);
      sKeys.put("layout/activity_search_background_0", com.dl.aicutphoto.R.layout.activity_search_background);
      sKeys.put("layout/activity_settings_0", com.dl.aicutphoto.R.layout.activity_settings);
      sKeys.put("layout/activity_share_0", com.dl.aicutphoto.R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", com.dl.aicutphoto.R.layout.activity_splash);
      sKeys.put("layout/item_recent_photo_0", com.dl.aicutphoto.R.layout.item_recent_photo);
      sKeys.put("layout/layout_editor_0", com.dl.aicutphoto.R.layout.layout_editor);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
