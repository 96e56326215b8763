/*
 * Turns an Android layout resource id and an inflated view into the matching typed view-binding
 * object for the app's layouts. A static table first maps each supported R.layout id to a small
 * local index from 1 to 27. getDataBinder then switches on that index, checks the view's tag
 * against the tag expected for that layout, and builds the binding class. Layouts not in the table
 * yield null, so the data binding framework can try the mappers returned by collectDependencies.
 */
package com.galtator.smartbarcode.scanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBillingBinding;
import unnamed.FragmentCreatorQrBinding;
import unnamed.SliderLayoutItemBinding;
import unnamed.ActivityCreatorBarBinding;
import unnamed.FragmentCreatorQrSlide1Binding;
import unnamed.ActivityCreatorQrBinding;
import unnamed.FragmentCreatorQrSlide2Binding;
import unnamed.ActivityMainBinding;
import unnamed.FragmentCreatorQrSlideBinding;
import unnamed.ActivityResultCreatedBarBinding;
import unnamed.FragmentHistoryBinding;
import unnamed.ActivityResultCreatedQrBinding;
import unnamed.FragmentHistoryTabBinding;
import unnamed.ActivityResultScannedBinding;
import unnamed.FragmentScannerBinding;
import unnamed.ActivitySplashBinding;
import unnamed.FragmentSettingBinding;
import unnamed.FragmentCreatorBarBinding;
import unnamed.ItemQrCodeBinding;
import unnamed.FragmentCreatorBarSlide1Binding;
import unnamed.SlideDialogBilling01Binding;
import unnamed.FragmentCreatorBarSlide2Binding;
import unnamed.SlideDialogBilling02Binding;
import unnamed.FragmentCreatorBarSlideBinding;
import unnamed.SlideDialogBilling03Binding;
import unnamed.FragmentCreatorBinding;
import unnamed.SliderDialogItemBinding;

/**
 * Any new layout needs a table entry, a matching switch case and an import of its binding class,
 * with index and case number agreeing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the switch case numbers; 0 is never stored because
   * SparseIntArray.get returns 0 for a missing key, and the lookups treat 0 as "not ours". The
   * initial capacity of 27 equals the number of entries put below, so the array does not grow
   * during static setup.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Numbers are contiguous from 1 so each maps to exactly one case in getDataBinder; reusing a
    // number would send two layouts to the same binding constructor and its tag check.
    layoutIds.put(R.layout.activity_billing, 1);
    layoutIds.put(R.layout.activity_creator_bar, 2);
    layoutIds.put(R.layout.activity_creator_qr, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_result_created_bar, 5);
    layoutIds.put(R.layout.activity_result_created_qr, 6);
    layoutIds.put(R.layout.activity_result_scanned, 7);
    layoutIds.put(R.layout.activity_splash, 8);
    layoutIds.put(R.layout.fragment_creator, 9);
    layoutIds.put(R.layout.fragment_creator_bar, 10);
    layoutIds.put(R.layout.fragment_creator_bar_slide, 11);
    layoutIds.put(R.layout.fragment_creator_bar_slide_1, 12);
    layoutIds.put(R.layout.fragment_creator_bar_slide_2, 13);
    layoutIds.put(R.layout.fragment_creator_qr, 14);
    layoutIds.put(R.layout.fragment_creator_qr_slide, 15);
    layoutIds.put(R.layout.fragment_creator_qr_slide_1, 16);
    layoutIds.put(R.layout.fragment_creator_qr_slide_2, 17);
    layoutIds.put(R.layout.fragment_history, 18);
    layoutIds.put(R.layout.fragment_history_tab, 19);
    layoutIds.put(R.layout.fragment_scanner, 20);
    layoutIds.put(R.layout.fragment_setting, 21);
    layoutIds.put(R.layout.item_qr_code, 22);
    layoutIds.put(R.layout.slide_dialog_billing_01, 23);
    layoutIds.put(R.layout.slide_dialog_billing_02, 24);
    layoutIds.put(R.layout.slide_dialog_billing_03, 25);
    layoutIds.put(R.layout.slider_dialog_item, 26);
    layoutIds.put(R.layout.slider_layout_item, 27);
  }

  /**
   * Chains to the base adapters mapper so layout ids this class returns null for can be resolved
   * there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for layouts outside the table and throws when the view is untagged or tagged for
   * another layout. Example: layoutId R.layout.fragment_history gives index 18; a view tagged
   * "layout/fragment_history_0" yields a new FragmentHistoryBinding, while any other tag raises
   * IllegalArgumentException naming fragment_history.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A foreign id gives 0 here, which the next check turns into a null result rather than an
    // exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so untagged views of
      // other layouts pass through quietly.
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be confirmed, so a RuntimeException is thrown
      // rather than guessing; IllegalArgumentException is kept for a tag that is present but does
      // not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag to "layout/<name>_0" using the
      // constant's equals, so a non-String tag simply fails the match, then either construct the
      // binding or throw.
      switch(localizedLayoutId) {
        case  1: {
          // Only the single "_0" variant is accepted; a view inflated from another variant of this
          // layout would be rejected.
          if ("layout/activity_billing_0".equals(tag)) {
            return new ActivityBillingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_creator_bar_0".equals(tag)) {
            return new ActivityCreatorBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creator_bar is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_creator_qr_0".equals(tag)) {
            return new ActivityCreatorQrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creator_qr is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_result_created_bar_0".equals(tag)) {
            return new ActivityResultCreatedBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_created_bar is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_result_created_qr_0".equals(tag)) {
            return new ActivityResultCreatedQrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_created_qr is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_result_scanned_0".equals(tag)) {
            return new ActivityResultScannedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_scanned is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_creator_0".equals(tag)) {
            return new FragmentCreatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_creator_bar_0".equals(tag)) {
            return new FragmentCreatorBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_bar is invalid. Received: " + tag);
        }
        // The slide layouts get their own index, binding class and tag apart from the numbered
        // slides that follow, since each is a separate layout resource.
        case  11: {
          if ("layout/fragment_creator_bar_slide_0".equals(tag)) {
            return new FragmentCreatorBarSlideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_bar_slide is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_creator_bar_slide_1_0".equals(tag)) {
            return new FragmentCreatorBarSlide1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_bar_slide_1 is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_creator_bar_slide_2_0".equals(tag)) {
            return new FragmentCreatorBarSlide2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_bar_slide_2 is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_creator_qr_0".equals(tag)) {
            return new FragmentCreatorQrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_qr is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_creator_qr_slide_0".equals(tag)) {
            return new FragmentCreatorQrSlideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_qr_slide is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_creator_qr_slide_1_0".equals(tag)) {
            return new FragmentCreatorQrSlide1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_qr_slide_1 is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_creator_qr_slide_2_0".equals(tag)) {
            return new FragmentCreatorQrSlide2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_qr_slide_2 is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_history_tab_0".equals(tag)) {
            return new FragmentHistoryTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_tab is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new FragmentScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_qr_code_0".equals(tag)) {
            return new ItemQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qr_code is invalid. Received: " + tag);
        }
        // The three billing dialog slides are distinct layouts with distinct tags, so a view from
        // one cannot be bound with another's class.
        case  23: {
          if ("layout/slide_dialog_billing_01_0".equals(tag)) {
            return new SlideDialogBilling01Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_dialog_billing_01 is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/slide_dialog_billing_02_0".equals(tag)) {
            return new SlideDialogBilling02Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_dialog_billing_02 is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/slide_dialog_billing_03_0".equals(tag)) {
            return new SlideDialogBilling03Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_dialog_billing_03 is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/slider_dialog_item_0".equals(tag)) {
            return new SliderDialogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_dialog_item is invalid. Received: " + tag);
        }
        // The last table entry; a layout added after it should take index 28 both in the table and
        // here.
        case  27: {
          if ("layout/slider_layout_item_0".equals(tag)) {
            return new SliderLayoutItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_layout_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is unknown to this table, because every case inside the switch
    // either returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views; only the first view's tag is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before indexing, which avoids an
    // ArrayIndexOutOfBoundsException on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, with 0 meaning the layout belongs elsewhere.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a missing tag is rejected; the tag's value is not compared against any layout here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is in the
    // table, so multi-view inflation of these layouts produces no binding from this mapper.
    return null;
  }
}
