/*
 * Turns inflated layout views into typed binding objects for twenty app layouts, and maps tag
 * strings and small property ids back to layout ids and names. A layout resource id is first
 * mapped to a private number 1–20 through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks the
 * switch case. The case then checks that the root view's tag matches the expected
 * "layout/<name>_0" string before building the binding. InnerLayoutIdLookup runs the reverse way,
 * from tag string to resource id, and InnerBrLookup turns property ids into names; all three
 * tables are filled once in static initializers and only read afterwards.
 */
package com.melsatia.zhuiyingdingwei;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.databinding.ActivityFriendDetailBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivityHelpBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivityLoginBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivityMapTrajectoryBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivityMineDetailBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivityMsgBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivitySetNameBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivitySplashBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.ActivityVipRechargeBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.AdapterFriendLocationItemBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.AdapterFriendsItemBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.AdapterHelpItemBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.AdapterMapCardFriendsItemBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.AdapterMsgItemBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.AdapterRechargeCardItemBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.AdapterRouteItemBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.FragmentFriendsListBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.FragmentMapBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.FragmentMineBindingImpl;
import com.melsatia.zhuiyingdingwei.databinding.FragmentRouteListBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each LAYOUT_ constant is a private switch key for one layout; all are distinct and above zero,
 * because zero is what the lookup returns for an unknown layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYFRIENDDETAIL = 1;

  public static final int LAYOUT_ACTIVITYHELP = 2;

  public static final int LAYOUT_ACTIVITYLOGIN = 3;

  public static final int LAYOUT_ACTIVITYMAPTRAJECTORY = 4;

  public static final int LAYOUT_ACTIVITYMINEDETAIL = 5;

  public static final int LAYOUT_ACTIVITYMSG = 6;

  public static final int LAYOUT_ACTIVITYSETNAME = 7;

  public static final int LAYOUT_ACTIVITYSPLASH = 8;

  public static final int LAYOUT_ACTIVITYVIPRECHARGE = 9;

  public static final int LAYOUT_ADAPTERFRIENDLOCATIONITEM = 10;

  public static final int LAYOUT_ADAPTERFRIENDSITEM = 11;

  public static final int LAYOUT_ADAPTERHELPITEM = 12;

  public static final int LAYOUT_ADAPTERMAPCARDFRIENDSITEM = 13;

  public static final int LAYOUT_ADAPTERMSGITEM = 14;

  public static final int LAYOUT_ADAPTERRECHARGECARDITEM = 15;

  public static final int LAYOUT_ADAPTERROUTEITEM = 16;

  public static final int LAYOUT_FRAGMENTFRIENDSLIST = 17;

  public static final int LAYOUT_FRAGMENTMAP = 18;

  public static final int LAYOUT_FRAGMENTMINE = 19;

  public static final int LAYOUT_FRAGMENTROUTELIST = 20;

  /**
   * Keyed by R.layout resource id, valued by a LAYOUT_ constant; the capacity of 20 matches the
   * number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every layout handled by the switch in getDataBinder must be registered here, or its lookup
    // yields 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_detail, LAYOUT_ACTIVITYFRIENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_trajectory, LAYOUT_ACTIVITYMAPTRAJECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_detail, LAYOUT_ACTIVITYMINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_name, LAYOUT_ACTIVITYSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_recharge, LAYOUT_ACTIVITYVIPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_location_item, LAYOUT_ADAPTERFRIENDLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friends_item, LAYOUT_ADAPTERFRIENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_help_item, LAYOUT_ADAPTERHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_map_card_friends_item, LAYOUT_ADAPTERMAPCARDFRIENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_item, LAYOUT_ADAPTERMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recharge_card_item, LAYOUT_ADAPTERRECHARGECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_route_item, LAYOUT_ADAPTERROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_list, LAYOUT_FRAGMENTFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_list, LAYOUT_FRAGMENTROUTELIST);
  }

  /**
   * Hands the library two further mappers so layouts and property ids not listed in this class can
   * be resolved by them; the list is freshly built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.base.BaseDataBinderMapper());
    return result;
  }

  /**
   * Resolves layoutId through INTERNAL_LAYOUT_ID_LOOKUP, so an unregistered id gives 0, skips the
   * block and returns null. For a known id, the view must carry a non-null tag equal to the
   * expected string, or an exception is thrown. Example: R.layout.activity_help maps to 2, case
   * LAYOUT_ACTIVITYHELP runs, and a tag of "layout/activity_help_0" yields an
   * ActivityHelpBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check relies on the constants all being positive; SparseIntArray.get gives 0 for a
    // missing key.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch so each case can compare strings without a null
      // check; an untagged view raises a RuntimeException here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. These strings must stay identical to the keys in
      // InnerLayoutIdLookup, since getLayoutId maps the same tags back to resource ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRIENDDETAIL: {
          if ("layout/activity_friend_detail_0".equals(tag)) {
            return new ActivityFriendDetailBindingImpl(component, view);
          }
          // A tag for a different layout or variant lands here and is reported with the value
          // actually received.
          throw new IllegalArgumentException("The tag for activity_friend_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPTRAJECTORY: {
          if ("layout/activity_map_trajectory_0".equals(tag)) {
            return new ActivityMapTrajectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_trajectory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEDETAIL: {
          if ("layout/activity_mine_detail_0".equals(tag)) {
            return new ActivityMineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNAME: {
          if ("layout/activity_set_name_0".equals(tag)) {
            return new ActivitySetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPRECHARGE: {
          if ("layout/activity_vip_recharge_0".equals(tag)) {
            return new ActivityVipRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFRIENDLOCATIONITEM: {
          if ("layout/adapter_friend_location_item_0".equals(tag)) {
            return new AdapterFriendLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_friend_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFRIENDSITEM: {
          if ("layout/adapter_friends_item_0".equals(tag)) {
            return new AdapterFriendsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_friends_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHELPITEM: {
          if ("layout/adapter_help_item_0".equals(tag)) {
            return new AdapterHelpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_help_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMAPCARDFRIENDSITEM: {
          if ("layout/adapter_map_card_friends_item_0".equals(tag)) {
            return new AdapterMapCardFriendsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_map_card_friends_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMSGITEM: {
          if ("layout/adapter_msg_item_0".equals(tag)) {
            return new AdapterMsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_msg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECHARGECARDITEM: {
          if ("layout/adapter_recharge_card_item_0".equals(tag)) {
            return new AdapterRechargeCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROUTEITEM: {
          if ("layout/adapter_route_item_0".equals(tag)) {
            return new AdapterRouteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_route_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSLIST: {
          if ("layout/fragment_friends_list_0".equals(tag)) {
            return new FragmentFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTELIST: {
          if ("layout/fragment_route_list_0".equals(tag)) {
            return new FragmentRouteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; each known layout either
    // returns a binding or throws above.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: the tag string is looked up in InnerLayoutIdLookup.
   * A null tag or an unknown string yields 0 instead of an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing entry is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For several root views: a null or empty array returns null at once. For a known layout only
   * the first view's tag is checked, and a null tag throws. No case constructs a binding, so any
   * call that gets past the tag check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * SparseArray.get returns null for an id with no entry, so only ids 0, 1 and 2 resolve to a
   * name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps property ids to their names; id 0 is "_all", alongside "model" and "viewmodel".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Keys are the tag strings compared in getDataBinder, and values are the matching R.layout ids;
   * the sized HashMap holds the twenty entries put below.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_friend_detail_0", R.layout.activity_friend_detail);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_map_trajectory_0", R.layout.activity_map_trajectory);
      sKeys.put("layout/activity_mine_detail_0", R.layout.activity_mine_detail);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_set_name_0", R.layout.activity_set_name);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_vip_recharge_0", R.layout.activity_vip_recharge);
      sKeys.put("layout/adapter_friend_location_item_0", R.layout.adapter_friend_location_item);
      sKeys.put("layout/adapter_friends_item_0", R.layout.adapter_friends_item);
      sKeys.put("layout/adapter_help_item_0", R.layout.adapter_help_item);
      sKeys.put("layout/adapter_map_card_friends_item_0", R.layout.adapter_map_card_friends_item);
      sKeys.put("layout/adapter_msg_item_0", R.layout.adapter_msg_item);
      sKeys.put("layout/adapter_recharge_card_item_0", R.layout.adapter_recharge_card_item);
      sKeys.put("layout/adapter_route_item_0", R.layout.adapter_route_item);
      sKeys.put("layout/fragment_friends_list_0", R.layout.fragment_friends_list);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_route_list_0", R.layout.fragment_route_list);
    }
  }
}
