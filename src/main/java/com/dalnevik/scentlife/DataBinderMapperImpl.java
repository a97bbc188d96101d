/*
 * Maps Android layout resource ids to the data-binding classes that bind them, so an inflated root
 * view can be turned into the matching ViewDataBinding object. A resource id is first narrowed by
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense local number from 1 to 55. getDataBinder then requires a
 * tag on the root view and splits the numbers into blocks of 50, each handled by its own switch
 * method that checks the tag string and constructs the binding. Two nested holder classes give the
 * reverse lookups: tag string to layout resource id for getLayoutId, and numeric binding-variable
 * id to name for convertBrIdToString. The layout constants, both layout tables and the switch
 * cases must list the same 55 layouts in step.
 */
package com.dalnevik.scentlife;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.databinding.ActivityBleBindingImpl;
import com.dalnevik.scentlife.databinding.ActivityScanBindingImpl;
import com.dalnevik.scentlife.databinding.DialogAddDeviceBindingImpl;
import com.dalnevik.scentlife.databinding.DialogSmartConfigBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentAccountCodeBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentAccountPasswordBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentAddWifiBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentAreaBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentAuthBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentAuthRecordBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentBleSearchBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentChangePasswordBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentCnMapBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentDeviceDetailsBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentDeviceGroupBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentDeviceInfoBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentDeviceMoreBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentDeviceSearchBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentEssentialOilBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentFeedbackBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentGoogleMapBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentGroupSettingBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentGuidePagesBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentLoginBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentMainHomeBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentMainMeBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentPersonalInfoBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentRecyclerBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBindingImpl;
import com.dalnevik.scentlife.databinding.FragmentWebBindingImpl;
import com.dalnevik.scentlife.databinding.HeaderDeviceDetailsCalculationBindingImpl;
import com.dalnevik.scentlife.databinding.HeaderDeviceDetailsDetectionBindingImpl;
import com.dalnevik.scentlife.databinding.HeaderMainGroupBindingImpl;
import com.dalnevik.scentlife.databinding.ItemAreaBindingImpl;
import com.dalnevik.scentlife.databinding.ItemAuthListBindingImpl;
import com.dalnevik.scentlife.databinding.ItemBleSearchBindingImpl;
import com.dalnevik.scentlife.databinding.ItemBleSearchDeviceBindingImpl;
import com.dalnevik.scentlife.databinding.ItemDeviceExceptionBindingImpl;
import com.dalnevik.scentlife.databinding.ItemDeviceGroupBindingImpl;
import com.dalnevik.scentlife.databinding.ItemDeviceOilOperationBindingImpl;
import com.dalnevik.scentlife.databinding.ItemGroupAddDeviceBindingImpl;
import com.dalnevik.scentlife.databinding.ItemGroupDeviceBindingImpl;
import com.dalnevik.scentlife.databinding.ItemImageSelectBindingImpl;
import com.dalnevik.scentlife.databinding.ItemLanguageSelectBindingImpl;
import com.dalnevik.scentlife.databinding.ItemMainDeviceBindingImpl;
import com.dalnevik.scentlife.databinding.ItemMainGroupBindingImpl;
import com.dalnevik.scentlife.databinding.ItemMeBindingImpl;
import com.dalnevik.scentlife.databinding.ItemModeWeekSetBindingImpl;
import com.dalnevik.scentlife.databinding.ItemPopupOperationBindingImpl;
import com.dalnevik.scentlife.databinding.ItemPushMessageBindingImpl;
import com.dalnevik.scentlife.databinding.ItemTimerBindingImpl;
import com.dalnevik.scentlife.databinding.ItemTimerGearBindingImpl;
import com.dalnevik.scentlife.databinding.PopupModeEditBindingImpl;
import com.dalnevik.scentlife.databinding.PopupOperationBindingImpl;
import com.dalnevik.scentlife.databinding.PopupQrCodeShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and holds no instance fields, so every method reads only the static
 * tables below and separate instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a
   * missing key; getDataBinder treats 0 as not one of this module's layouts, so no real layout may
   * be numbered 0.
   */
  private static final int LAYOUT_ACTIVITYBLE = 1;

  private static final int LAYOUT_ACTIVITYSCAN = 2;

  private static final int LAYOUT_DIALOGADDDEVICE = 3;

  private static final int LAYOUT_DIALOGSMARTCONFIG = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTCODE = 5;

  private static final int LAYOUT_FRAGMENTACCOUNTPASSWORD = 6;

  private static final int LAYOUT_FRAGMENTADDWIFI = 7;

  private static final int LAYOUT_FRAGMENTAREA = 8;

  private static final int LAYOUT_FRAGMENTAUTH = 9;

  private static final int LAYOUT_FRAGMENTAUTHRECORD = 10;

  private static final int LAYOUT_FRAGMENTBLESEARCH = 11;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTCNMAP = 13;

  private static final int LAYOUT_FRAGMENTDEVICEDETAILS = 14;

  private static final int LAYOUT_FRAGMENTDEVICEGROUP = 15;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 16;

  private static final int LAYOUT_FRAGMENTDEVICEMORE = 17;

  private static final int LAYOUT_FRAGMENTDEVICESEARCH = 18;

  private static final int LAYOUT_FRAGMENTESSENTIALOIL = 19;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 20;

  private static final int LAYOUT_FRAGMENTGOOGLEMAP = 21;

  private static final int LAYOUT_FRAGMENTGROUPSETTING = 22;

  private static final int LAYOUT_FRAGMENTGUIDEPAGES = 23;

  private static final int LAYOUT_FRAGMENTLOGIN = 24;

  private static final int LAYOUT_FRAGMENTMAINHOME = 25;

  private static final int LAYOUT_FRAGMENTMAINME = 26;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 27;

  private static final int LAYOUT_FRAGMENTRECYCLER = 28;

  private static final int LAYOUT_FRAGMENTRECYCLERTITLE = 29;

  private static final int LAYOUT_FRAGMENTWEB = 30;

  private static final int LAYOUT_HEADERDEVICEDETAILSCALCULATION = 31;

  private static final int LAYOUT_HEADERDEVICEDETAILSDETECTION = 32;

  private static final int LAYOUT_HEADERMAINGROUP = 33;

  private static final int LAYOUT_ITEMAREA = 34;

  private static final int LAYOUT_ITEMAUTHLIST = 35;

  private static final int LAYOUT_ITEMBLESEARCH = 36;

  private static final int LAYOUT_ITEMBLESEARCHDEVICE = 37;

  private static final int LAYOUT_ITEMDEVICEEXCEPTION = 38;

  private static final int LAYOUT_ITEMDEVICEGROUP = 39;

  private static final int LAYOUT_ITEMDEVICEOILOPERATION = 40;

  private static final int LAYOUT_ITEMGROUPADDDEVICE = 41;

  private static final int LAYOUT_ITEMGROUPDEVICE = 42;

  private static final int LAYOUT_ITEMIMAGESELECT = 43;

  private static final int LAYOUT_ITEMLANGUAGESELECT = 44;

  private static final int LAYOUT_ITEMMAINDEVICE = 45;

  private static final int LAYOUT_ITEMMAINGROUP = 46;

  private static final int LAYOUT_ITEMME = 47;

  private static final int LAYOUT_ITEMMODEWEEKSET = 48;

  private static final int LAYOUT_ITEMPOPUPOPERATION = 49;

  /**
   * Number 50 is the last one served by internalGetViewDataBinding0, since (50-1)/50 = 0;
   * inserting a layout before this point shifts later numbers across the block boundary, and their
   * switch cases must move with them.
   */
  private static final int LAYOUT_ITEMPUSHMESSAGE = 50;

  /**
   * Number 51 opens the second block: (51-1)/50 = 1, so ITEMTIMER and every layout after it are
   * built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMTIMER = 51;

  private static final int LAYOUT_ITEMTIMERGEAR = 52;

  private static final int LAYOUT_POPUPMODEEDIT = 53;

  private static final int LAYOUT_POPUPOPERATION = 54;

  /**
   * The highest number, 55, equals the layout count and the initial capacities given to both
   * layout tables; a new layout would take 56 and land in the second block because (56-1)/50 = 1.
   */
  private static final int LAYOUT_POPUPQRCODESHARE = 55;

  /**
   * Translates the R.layout resource ids, which are large and scattered, into the dense numbers 1
   * to 55 so the dispatch switches can use small constants; a resource id not put here reads back
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each entry pairs a layout resource with its local number; the number chosen must match the
    // switch case that checks the same layout's tag, or the wrong case would run and its tag check
    // would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble, LAYOUT_ACTIVITYBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_device, LAYOUT_DIALOGADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smart_config, LAYOUT_DIALOGSMARTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_code, LAYOUT_FRAGMENTACCOUNTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_password, LAYOUT_FRAGMENTACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_wifi, LAYOUT_FRAGMENTADDWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_record, LAYOUT_FRAGMENTAUTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_search, LAYOUT_FRAGMENTBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cn_map, LAYOUT_FRAGMENTCNMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_details, LAYOUT_FRAGMENTDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_group, LAYOUT_FRAGMENTDEVICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_more, LAYOUT_FRAGMENTDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_search, LAYOUT_FRAGMENTDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_essential_oil, LAYOUT_FRAGMENTESSENTIALOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_map, LAYOUT_FRAGMENTGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_setting, LAYOUT_FRAGMENTGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_pages, LAYOUT_FRAGMENTGUIDEPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_me, LAYOUT_FRAGMENTMAINME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_title, LAYOUT_FRAGMENTRECYCLERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_device_details_calculation, LAYOUT_HEADERDEVICEDETAILSCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_device_details_detection, LAYOUT_HEADERDEVICEDETAILSDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_main_group, LAYOUT_HEADERMAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_list, LAYOUT_ITEMAUTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_search, LAYOUT_ITEMBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_search_device, LAYOUT_ITEMBLESEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_exception, LAYOUT_ITEMDEVICEEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_group, LAYOUT_ITEMDEVICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_oil_operation, LAYOUT_ITEMDEVICEOILOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_add_device, LAYOUT_ITEMGROUPADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_device, LAYOUT_ITEMGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_select, LAYOUT_ITEMIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_select, LAYOUT_ITEMLANGUAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_device, LAYOUT_ITEMMAINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_group, LAYOUT_ITEMMAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me, LAYOUT_ITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_week_set, LAYOUT_ITEMMODEWEEKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_operation, LAYOUT_ITEMPOPUPOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_message, LAYOUT_ITEMPUSHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer_gear, LAYOUT_ITEMTIMERGEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_mode_edit, LAYOUT_POPUPMODEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_operation, LAYOUT_POPUPOPERATION);
    // The last entry fills the table to its 55 initial slots; any layout added here also needs a
    // constant, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_qr_code_share, LAYOUT_POPUPQRCODESHARE);
  }

  /**
   * Builds the binding for a single inflated root view: the resource id is narrowed to a local
   * number, the view's tag is required, and the number chooses which block method constructs the
   * binding; layouts not in the table give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for unknown keys, so an unknown layout id yields 0 here instead
    // of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the known numbers 1 to 55 proceed; 0 skips straight to the null return without touching
    // the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block methods compare it without reading the
      // view again.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked against its expected tag
      // string, so this is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 per lookup method.
      switch((localizedLayoutId-1)/50) {
        // Numbers 1 to 50 give (n-1)/50 = 0; for example number 24 gives 23/50 = 0 and goes to the
        // first block method.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 55 give 1; for example 55 gives 54/50 = 1. No case handles a block index
        // of 2 or more, so a number past 100 would fall through to null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for any block index without a
    // case.
    return null;
  }

  /**
   * Constructs bindings for local numbers 1 to 50. Each case first checks the root view's tag
   * against the exact string for its layout and throws IllegalArgumentException on a mismatch, so
   * a view inflated from a different layout is not bound with the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Cases appear in the same order as the numbering: first the activity and dialog layouts, then
    // fragments, headers and list items.
    switch(localizedLayoutId) {
      case LAYOUT_ACTIVITYBLE: {
        // Calling equals on the string literal keeps the check type-safe: a tag that is not a
        // String, say an Integer, simply compares unequal and falls to the throw below.
        if ("layout/activity_ble_0".equals(tag)) {
          // The constructor receives the caller's component unchanged; no instance is cached here,
          // so each call builds a new binding for the given view.
          return new ActivityBleBindingImpl(component, view);
        }
        // The message includes the received tag so a mismatched or renamed layout can be traced
        // from the exception; no binding is returned when this is thrown.
        throw new IllegalArgumentException("The tag for activity_ble is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADDDEVICE: {
        if ("layout/dialog_add_device_0".equals(tag)) {
          return new DialogAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_device is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSMARTCONFIG: {
        if ("layout/dialog_smart_config_0".equals(tag)) {
          return new DialogSmartConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smart_config is invalid. Received: " + tag);
      }
      // Fragment layouts take numbers 5 to 30 and follow the same tag check, each comparing
      // against "layout/<name>_0" for its own layout name.
      case LAYOUT_FRAGMENTACCOUNTCODE: {
        if ("layout/fragment_account_code_0".equals(tag)) {
          return new FragmentAccountCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_code is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNTPASSWORD: {
        if ("layout/fragment_account_password_0".equals(tag)) {
          return new FragmentAccountPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_password is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTADDWIFI: {
        if ("layout/fragment_add_wifi_0".equals(tag)) {
          return new FragmentAddWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_wifi is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAREA: {
        if ("layout/fragment_area_0".equals(tag)) {
          return new FragmentAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAUTH: {
        if ("layout/fragment_auth_0".equals(tag)) {
          return new FragmentAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAUTHRECORD: {
        if ("layout/fragment_auth_record_0".equals(tag)) {
          return new FragmentAuthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBLESEARCH: {
        if ("layout/fragment_ble_search_0".equals(tag)) {
          return new FragmentBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCNMAP: {
        if ("layout/fragment_cn_map_0".equals(tag)) {
          return new FragmentCnMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cn_map is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEVICEDETAILS: {
        if ("layout/fragment_device_details_0".equals(tag)) {
          return new FragmentDeviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_details is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEVICEGROUP: {
        if ("layout/fragment_device_group_0".equals(tag)) {
          return new FragmentDeviceGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_group is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEVICEINFO: {
        if ("layout/fragment_device_info_0".equals(tag)) {
          return new FragmentDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEVICEMORE: {
        if ("layout/fragment_device_more_0".equals(tag)) {
          return new FragmentDeviceMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_more is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEVICESEARCH: {
        if ("layout/fragment_device_search_0".equals(tag)) {
          return new FragmentDeviceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTESSENTIALOIL: {
        if ("layout/fragment_essential_oil_0".equals(tag)) {
          return new FragmentEssentialOilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essential_oil is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGOOGLEMAP: {
        if ("layout/fragment_google_map_0".equals(tag)) {
          return new FragmentGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_map is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGROUPSETTING: {
        if ("layout/fragment_group_setting_0".equals(tag)) {
          return new FragmentGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_setting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGUIDEPAGES: {
        if ("layout/fragment_guide_pages_0".equals(tag)) {
          return new FragmentGuidePagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_pages is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINME: {
        if ("layout/fragment_main_me_0".equals(tag)) {
          return new FragmentMainMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_me is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPERSONALINFO: {
        if ("layout/fragment_personal_info_0".equals(tag)) {
          return new FragmentPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRECYCLER: {
        if ("layout/fragment_recycler_0".equals(tag)) {
          return new FragmentRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRECYCLERTITLE: {
        if ("layout/fragment_recycler_title_0".equals(tag)) {
          return new FragmentRecyclerTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler_title is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      // Header layouts, numbers 31 to 33, use the same pattern; a tag string here must match the
      // key for the same layout in InnerLayoutIdLookup so getLayoutId and this check agree.
      case LAYOUT_HEADERDEVICEDETAILSCALCULATION: {
        if ("layout/header_device_details_calculation_0".equals(tag)) {
          return new HeaderDeviceDetailsCalculationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_device_details_calculation is invalid. Received: " + tag);
      }
      case LAYOUT_HEADERDEVICEDETAILSDETECTION: {
        if ("layout/header_device_details_detection_0".equals(tag)) {
          return new HeaderDeviceDetailsDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_device_details_detection is invalid. Received: " + tag);
      }
      case LAYOUT_HEADERMAINGROUP: {
        if ("layout/header_main_group_0".equals(tag)) {
          return new HeaderMainGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_main_group is invalid. Received: " + tag);
      }
      // List item layouts run from 34 through 50 in this method and continue at 51 in
      // internalGetViewDataBinding1.
      case LAYOUT_ITEMAREA: {
        if ("layout/item_area_0".equals(tag)) {
          return new ItemAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMAUTHLIST: {
        if ("layout/item_auth_list_0".equals(tag)) {
          return new ItemAuthListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBLESEARCH: {
        if ("layout/item_ble_search_0".equals(tag)) {
          return new ItemBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_search is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBLESEARCHDEVICE: {
        if ("layout/item_ble_search_device_0".equals(tag)) {
          return new ItemBleSearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_search_device is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEVICEEXCEPTION: {
        if ("layout/item_device_exception_0".equals(tag)) {
          return new ItemDeviceExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_exception is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEVICEGROUP: {
        if ("layout/item_device_group_0".equals(tag)) {
          return new ItemDeviceGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_group is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEVICEOILOPERATION: {
        if ("layout/item_device_oil_operation_0".equals(tag)) {
          return new ItemDeviceOilOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_oil_operation is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGROUPADDDEVICE: {
        if ("layout/item_group_add_device_0".equals(tag)) {
          return new ItemGroupAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_add_device is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGROUPDEVICE: {
        if ("layout/item_group_device_0".equals(tag)) {
          return new ItemGroupDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_device is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMIMAGESELECT: {
        if ("layout/item_image_select_0".equals(tag)) {
          return new ItemImageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_select is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLANGUAGESELECT: {
        if ("layout/item_language_select_0".equals(tag)) {
          return new ItemLanguageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language_select is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINDEVICE: {
        if ("layout/item_main_device_0".equals(tag)) {
          return new ItemMainDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_device is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINGROUP: {
        if ("layout/item_main_group_0".equals(tag)) {
          return new ItemMainGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_group is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMME: {
        if ("layout/item_me_0".equals(tag)) {
          return new ItemMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMODEWEEKSET: {
        if ("layout/item_mode_week_set_0".equals(tag)) {
          return new ItemModeWeekSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_week_set is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOPUPOPERATION: {
        if ("layout/item_popup_operation_0".equals(tag)) {
          return new ItemPopupOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_operation is invalid. Received: " + tag);
      }
      // Number 50, the last case this method can receive from getDataBinder.
      case LAYOUT_ITEMPUSHMESSAGE: {
        if ("layout/item_push_message_0".equals(tag)) {
          return new ItemPushMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_message is invalid. Received: " + tag);
      }
    }
    // Only reached if called with a number outside 1 to 50, which getDataBinder's block arithmetic
    // does not produce for this method.
    return null;
  }

  /**
   * Handles the five remaining local numbers, 51 to 55, with the same tag check and construction
   * as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51: (51-1)/50 = 1 sends it here instead of to the first block.
      case  LAYOUT_ITEMTIMER: {
        if ("layout/item_timer_0".equals(tag)) {
          return new ItemTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMERGEAR: {
        if ("layout/item_timer_gear_0".equals(tag)) {
          return new ItemTimerGearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timer_gear is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMODEEDIT: {
        if ("layout/popup_mode_edit_0".equals(tag)) {
          return new PopupModeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_mode_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPOPERATION: {
        if ("layout/popup_operation_0".equals(tag)) {
          return new PopupOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_operation is invalid. Received: " + tag);
      }
      // Number 55, the highest local number; a 56th layout would need a case added in this method.
      case  LAYOUT_POPUPQRCODESHARE: {
        if ("layout/popup_qr_code_share_0".equals(tag)) {
          return new PopupQrCodeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_qr_code_share is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 55, which getDataBinder does not send here.
    return null;
  }

  /**
   * Variant for a layout whose root is several views: it returns null for empty input, still
   * requires a tag on the first view for a known layout, and then returns null because the switch
   * holds no cases, so none of this module's layouts is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before the lookup, which also keeps the views[0]
    // read below from an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view method: unknown resource ids read as 0 and skip the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the others in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws here even though no case below would
        // build a binding for it.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every known layout number falls through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: given a root view tag such as "layout/fragment_login_0", returns the
   * R.layout id stored for it, and 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map lookup; no null key is ever stored, so the result would be 0
    // either way.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what first initialises that nested class and runs its
    // static block, so the table is not built until a tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional avoids unboxing a missing entry, which would throw NullPointerException; a
    // found Integer is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding id from InnerBrLookup, for example 6 gives
   * "device" and 0 gives "_all"; SparseArray.get yields null for an id that is not registered, and
   * that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the single mapper this module depends on, the base adapters mapper from the data
   * binding library; a fresh list and a fresh instance are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names indexed by their numeric ids; as a nested class it is
   * initialised, and its table filled, only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 covers ids 0 through 18, one slot per entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is "_all"; the other names follow in alphabetical order with consecutive ids, for
      // example "area" is 1 and "user" is 18.
      sKeys.put(0, "_all");
      sKeys.put(1, "area");
      sKeys.put(2, "auth");
      sKeys.put(3, "ble");
      sKeys.put(4, "click");
      sKeys.put(5, "confirmPassword");
      sKeys.put(6, "device");
      sKeys.put(7, "email");
      sKeys.put(8, "gear");
      sKeys.put(9, "group");
      sKeys.put(10, "guide");
      sKeys.put(11, "lock");
      sKeys.put(12, "operation");
      sKeys.put(13, "password");
      sKeys.put(14, "select");
      sKeys.put(15, "signUp");
      sKeys.put(16, "timer");
      sKeys.put(17, "tips");
      // The last name; an id above 18 or below 0 has no entry, and convertBrIdToString returns
      // null for it.
      sKeys.put(18, "user");
    }
  }

  /**
   * Maps each root view tag string to its R.layout resource id for getLayoutId; like
   * InnerBrLookup, it is filled the first time it is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 55 tag keys put below, one per layout listed in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Keys use the form "layout/<layout name>_0", the same strings the switch cases compare view
      // tags against; a key and its case must change together, or getLayoutId and getDataBinder
      // would disagree about a layout.
      sKeys.put("layout/activity_ble_0", com.dalnevik.scentlife.R.layout.activity_ble);
      sKeys.put("layout/activity_scan_0", com.dalnevik.scentlife.R.layout.activity_scan);
      sKeys.put("layout/dialog_add_device_0", com.dalnevik.scentlife.R.layout.dialog_add_device);
      sKeys.put("layout/dialog_smart_config_0", com.dalnevik.scentlife.R.layout.dialog_smart_config);
      sKeys.put("layout/fragment_account_code_0", com.dalnevik.scentlife.R.layout.fragment_account_code);
      sKeys.put("layout/fragment_account_password_0", com.dalnevik.scentlife.R.layout.fragment_account_password);
      sKeys.put("layout/fragment_add_wifi_0", com.dalnevik.scentlife.R.layout.fragment_add_wifi);
      sKeys.put("layout/fragment_area_0", com.dalnevik.scentlife.R.layout.fragment_area);
      sKeys.put("layout/fragment_auth_0", com.dalnevik.scentlife.R.layout.fragment_auth);
      sKeys.put("layout/fragment_auth_record_0", com.dalnevik.scentlife.R.layout.fragment_auth_record);
      sKeys.put("layout/fragment_ble_search_0", com.dalnevik.scentlife.R.layout.fragment_ble_search);
      sKeys.put("layout/fragment_change_password_0", com.dalnevik.scentlife.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_cn_map_0", com.dalnevik.scentlife.R.layout.fragment_cn_map);
      sKeys.put("layout/fragment_device_details_0", com.dalnevik.scentlife.R.layout.fragment_device_details);
      sKeys.put("layout/fragment_device_group_0", com.dalnevik.scentlife.R.layout.fragment_device_group);
      sKeys.put("layout/fragment_device_info_0", com.dalnevik.scentlife.R.layout.fragment_device_info);
      sKeys.put("layout/fragment_device_more_0", com.dalnevik.scentlife.R.layout.fragment_device_more);
      sKeys.put("layout/fragment_device_search_0", com.dalnevik.scentlife.R.layout.fragment_device_search);
      sKeys.put("layout/fragment_essential_oil_0", com.dalnevik.scentlife.R.layout.fragment_essential_oil);
      sKeys.put("layout/fragment_feedback_0", com.dalnevik.scentlife.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_google_map_0", com.dalnevik.scentlife.R.layout.fragment_google_map);
      sKeys.put("layout/fragment_group_setting_0", com.dalnevik.scentlife.R.layout.fragment_group_setting);
      sKeys.put("layout/fragment_guide_pages_0", com.dalnevik.scentlife.R.layout.fragment_guide_pages);
      sKeys.put("layout/fragment_login_0", com.dalnevik.scentlife.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_home_0", com.dalnevik.scentlife.R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_me_0", com.dalnevik.scentlife.R.layout.fragment_main_me);
      sKeys.put("layout/fragment_personal_info_0", com.dalnevik.scentlife.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_recycler_0", com.dalnevik.scentlife.R.layout.fragment_recycler);
      sKeys.put("layout/fragment_recycler_title_0", com.dalnevik.scentlife.R.layout.fragment_recycler_title);
      sKeys.put("layout/fragment_web_0", com.dalnevik.scentlife.R.layout.fragment_web);
      sKeys.put("layout/header_device_details_calculation_0", com.dalnevik.scentlife.R.layout.header_device_details_calculation);
      sKeys.put("layout/header_device_details_detection_0", com.dalnevik.scentlife.R.layout.header_device_details_detection);
      sKeys.put("layout/header_main_group_0", com.dalnevik.scentlife.R.layout.header_main_group);
      sKeys.put("layout/item_area_0", com.dalnevik.scentlife.R.layout.item_area);
      sKeys.put("layout/item_auth_list_0", com.dalnevik.scentlife.R.layout.item_auth_list);
      sKeys.put("layout/item_ble_search_0", com.dalnevik.scentlife.R.layout.item_ble_search);
      sKeys.put("layout/item_ble_search_device_0", com.dalnevik.scentlife.R.layout.item_ble_search_device);
      sKeys.put("layout/item_device_exception_0", com.dalnevik.scentlife.R.layout.item_device_exception);
      sKeys.put("layout/item_device_group_0", com.dalnevik.scentlife.R.layout.item_device_group);
      sKeys.put("layout/item_device_oil_operation_0", com.dalnevik.scentlife.R.layout.item_device_oil_operation);
      sKeys.put("layout/item_group_add_device_0", com.dalnevik.scentlife.R.layout.item_group_add_device);
      sKeys.put("layout/item_group_device_0", com.dalnevik.scentlife.R.layout.item_group_device);
      sKeys.put("layout/item_image_select_0", com.dalnevik.scentlife.R.layout.item_image_select);
      sKeys.put("layout/item_language_select_0", com.dalnevik.scentlife.R.layout.item_language_select);
      sKeys.put("layout/item_main_device_0", com.dalnevik.scentlife.R.layout.item_main_device);
      sKeys.put("layout/item_main_group_0", com.dalnevik.scentlife.R.layout.item_main_group);
      sKeys.put("layout/item_me_0", com.dalnevik.scentlife.R.layout.item_me);
      sKeys.put("layout/item_mode_week_set_0", com.dalnevik.scentlife.R.layout.item_mode_week_set);
      sKeys.put("layout/item_popup_operation_0", com.dalnevik.scentlife.R.layout.item_popup_operation);
      sKeys.put("layout/item_push_message_0", com.dalnevik.scentlife.R.layout.item_push_message);
      // Entries for the layouts numbered 51 to 55 sit in the same map as the rest; the split into
      // blocks of 50 applies only to getDataBinder's switches, not to this lookup.
      sKeys.put("layout/item_timer_0", com.dalnevik.scentlife.R.layout.item_timer);
      sKeys.put("layout/item_timer_gear_0", com.dalnevik.scentlife.R.layout.item_timer_gear);
      sKeys.put("layout/popup_mode_edit_0", com.dalnevik.scentlife.R.layout.popup_mode_edit);
      sKeys.put("layout/popup_operation_0", com.dalnevik.scentlife.R.layout.popup_operation);
      // The last of 55 keys; a tag missing from this map reads as 0 through getLayoutId.
      sKeys.put("layout/popup_qr_code_share_0", com.dalnevik.scentlife.R.layout.popup_qr_code_share);
    }
  }
}
