/*
 * Resolves this app's data binding layouts. Given a layout resource id and an inflated root view,
 * it picks the ViewDataBinding class that wraps that view. Given a root view's tag string, it
 * finds the layout resource id. Two static tables drive this: layoutIds turns R.layout ids into
 * local indices 1 to 47 for the switch in getDataBinder, and LayoutIdLookup.layoutIdsByTag turns
 * tag strings into R.layout ids for getLayoutId. A layout missing from these tables yields null or
 * 0, while a known layout whose root tag is missing or different throws. collectDependencies lists
 * three mappers from other modules alongside this one.
 */
package com.obriren.shuangying;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBigImageViewBinding;
import app.databinding.ActivityChangePwdBinding;
import app.databinding.ActivityChangeUserBinding;
import app.databinding.ActivityCheckPwdBinding;
import app.databinding.PublishNewsBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.EditNewsBinding;
import app.databinding.ActivityJurisdictionBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityMyCenterBinding;
import app.databinding.ActivityMyCollectionBindingImpl;
import app.databinding.ActivityNewsDetailBinding;
import app.databinding.ActivityNewsListBinding;
import app.databinding.ActivityPlayBinding;
import app.databinding.ActivityPlay2Binding;
import app.databinding.ActivityRegisterBinding;
import app.databinding.ActivityResetPwdBinding;
import app.databinding.RefreshListBinding;
import app.databinding.SearchBinding;
import app.databinding.ActivitySettingBindingImpl;
import app.databinding.ActivitySplashBinding;
import app.databinding.ActivityUserMenuBinding;
import app.databinding.ActivityVersionDesBinding;
import app.databinding.ActivityVideoInfoBinding;
import app.databinding.ActivityVideoListBinding;
import app.databinding.ActivityVideoWebPlayBinding;
import app.databinding.FragmentBigImageBindingImpl;
import app.databinding.FragmentChildBinding;
import app.databinding.FragmentFenLeiBinding;
import app.databinding.FragmentHeroChildBinding;
import app.databinding.HomeBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.FragmentMyBinding;
import app.databinding.FragmentResultBinding;
import app.databinding.FragmentThreeMealsBinding;
import app.databinding.FragmentZhiShiBinding;
import app.databinding.LayoutEquipmentItemBinding;
import app.databinding.LayoutGalleryItemBinding;
import app.databinding.LayoutGmVideoBinding;
import app.databinding.LayoutHomeIconItemBindingImpl;
import app.databinding.LayoutHomeNewsItemBindingImpl;
import app.databinding.LayoutHomeResultItemBindingImpl;
import app.databinding.VideoPlayItemBinding;
import app.databinding.JurisdictionItemBinding;
import app.databinding.MyResultItemBinding;
import app.databinding.LayoutVideoListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every supported layout appears in four places that must agree: a LAYOUT_ constant, a layoutIds
 * entry, a switch case in getDataBinder and a layoutIdsByTag entry. Adding or removing a layout
 * means editing all four, or lookups will return null, 0 or throw for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 and run without gaps to 47, because SparseIntArray.get reports an
   * absent key as 0. Any new constant must be positive and distinct from the others, or it would
   * read as unknown or collide with an existing case.
   */
  private static final int LAYOUT_ACTIVITYBIGIMAGEVIEW = 1;
  private static final int LAYOUT_ACTIVITYCHANGEPWD = 2;
  private static final int LAYOUT_ACTIVITYCHANGEUSER = 3;
  private static final int LAYOUT_ACTIVITYCHECKPWD = 4;
  /**
   * The constants follow the layout file names, not the binding class names. For example, this
   * index selects the activity_create_result layout, which the switch wraps in PublishNewsBinding.
   */
  private static final int LAYOUT_ACTIVITYCREATERESULT = 5;
  private static final int LAYOUT_ACTIVITYEQUIPMENT = 6;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;
  private static final int LAYOUT_ACTIVITYJURISDICTION = 8;
  private static final int LAYOUT_ACTIVITYLOGIN = 9;
  private static final int LAYOUT_ACTIVITYMAIN = 10;
  private static final int LAYOUT_ACTIVITYMYCENTER = 11;
  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 12;
  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 13;
  private static final int LAYOUT_ACTIVITYNEWSLIST = 14;
  private static final int LAYOUT_ACTIVITYPLAY = 15;
  private static final int LAYOUT_ACTIVITYPLAY2 = 16;
  private static final int LAYOUT_ACTIVITYREGISTER = 17;
  private static final int LAYOUT_ACTIVITYRESETPWD = 18;
  private static final int LAYOUT_ACTIVITYRESULT = 19;
  private static final int LAYOUT_ACTIVITYSEARCH = 20;
  private static final int LAYOUT_ACTIVITYSETTING = 21;
  private static final int LAYOUT_ACTIVITYSPLASH = 22;
  private static final int LAYOUT_ACTIVITYUSERMENU = 23;
  private static final int LAYOUT_ACTIVITYVERSIONDES = 24;
  private static final int LAYOUT_ACTIVITYVIDEOINFO = 25;
  private static final int LAYOUT_ACTIVITYVIDEOLIST = 26;
  private static final int LAYOUT_ACTIVITYVIDEOWEBPLAY = 27;
  private static final int LAYOUT_FRAGMENTBIGIMAGE = 28;
  private static final int LAYOUT_FRAGMENTCHILD = 29;
  private static final int LAYOUT_FRAGMENTFENLEI = 30;
  private static final int LAYOUT_FRAGMENTHEROCHILD = 31;
  private static final int LAYOUT_FRAGMENTHOME = 32;
  private static final int LAYOUT_FRAGMENTKNOWLEDGECHILD = 33;
  private static final int LAYOUT_FRAGMENTMY = 34;
  private static final int LAYOUT_FRAGMENTRESULT = 35;
  private static final int LAYOUT_FRAGMENTTHREEMEALS = 36;
  private static final int LAYOUT_FRAGMENTZHISHI = 37;
  private static final int LAYOUT_LAYOUTEQUIPMENTITEM = 38;
  private static final int LAYOUT_LAYOUTGALLERYITEM = 39;
  private static final int LAYOUT_LAYOUTGMVIDEO = 40;
  private static final int LAYOUT_LAYOUTHOMEICONITEM = 41;
  private static final int LAYOUT_LAYOUTHOMENEWSITEM = 42;
  private static final int LAYOUT_LAYOUTHOMERESULTITEM = 43;
  private static final int LAYOUT_LAYOUTHOMEVIDEOITEM = 44;
  private static final int LAYOUT_LAYOUTJURRISDICTIONLISTITEM = 45;
  private static final int LAYOUT_LAYOUTMYRESULTITEM = 46;
  /**
   * The highest index, 47, equals the number of layouts and is also the initial size passed to
   * both lookup tables.
   */
  private static final int LAYOUT_LAYOUTVIDEOLISTITEM = 47;

  // Maps layout resource ids to the local index used in the binder switch.
  public static final SparseIntArray layoutIds = new SparseIntArray(47);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put keys by the R.layout resource id, and each constant is used exactly once, so no
    // entry overwrites another.
    layoutIds.put(R.layout.activity_big_image_view, LAYOUT_ACTIVITYBIGIMAGEVIEW);
    layoutIds.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    layoutIds.put(R.layout.activity_change_user, LAYOUT_ACTIVITYCHANGEUSER);
    layoutIds.put(R.layout.activity_check_pwd, LAYOUT_ACTIVITYCHECKPWD);
    layoutIds.put(R.layout.activity_create_result, LAYOUT_ACTIVITYCREATERESULT);
    layoutIds.put(R.layout.activity_equipment, LAYOUT_ACTIVITYEQUIPMENT);
    layoutIds.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_jurisdiction, LAYOUT_ACTIVITYJURISDICTION);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_my_center, LAYOUT_ACTIVITYMYCENTER);
    layoutIds.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    layoutIds.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    layoutIds.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
    layoutIds.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    layoutIds.put(R.layout.activity_play2, LAYOUT_ACTIVITYPLAY2);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    layoutIds.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_user_menu, LAYOUT_ACTIVITYUSERMENU);
    layoutIds.put(R.layout.activity_version_des, LAYOUT_ACTIVITYVERSIONDES);
    layoutIds.put(R.layout.activity_video_info, LAYOUT_ACTIVITYVIDEOINFO);
    layoutIds.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    layoutIds.put(R.layout.activity_video_web_play, LAYOUT_ACTIVITYVIDEOWEBPLAY);
    layoutIds.put(R.layout.fragment_big_image, LAYOUT_FRAGMENTBIGIMAGE);
    layoutIds.put(R.layout.fragment_child, LAYOUT_FRAGMENTCHILD);
    layoutIds.put(R.layout.fragment_fen_lei, LAYOUT_FRAGMENTFENLEI);
    layoutIds.put(R.layout.fragment_hero_child, LAYOUT_FRAGMENTHEROCHILD);
    // The key is fragment_home, while the switch case for this index builds HomeBinding. Changing
    // the pairing here without changing the switch would bind the wrong class.
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_knowledge_child, LAYOUT_FRAGMENTKNOWLEDGECHILD);
    layoutIds.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    layoutIds.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    layoutIds.put(R.layout.fragment_three_meals, LAYOUT_FRAGMENTTHREEMEALS);
    layoutIds.put(R.layout.fragment_zhi_shi, LAYOUT_FRAGMENTZHISHI);
    layoutIds.put(R.layout.layout_equipment_item, LAYOUT_LAYOUTEQUIPMENTITEM);
    layoutIds.put(R.layout.layout_gallery_item, LAYOUT_LAYOUTGALLERYITEM);
    layoutIds.put(R.layout.layout_gm_video, LAYOUT_LAYOUTGMVIDEO);
    layoutIds.put(R.layout.layout_home_icon_item, LAYOUT_LAYOUTHOMEICONITEM);
    layoutIds.put(R.layout.layout_home_news_item, LAYOUT_LAYOUTHOMENEWSITEM);
    layoutIds.put(R.layout.layout_home_result_item, LAYOUT_LAYOUTHOMERESULTITEM);
    layoutIds.put(R.layout.layout_home_video_item, LAYOUT_LAYOUTHOMEVIDEOITEM);
    layoutIds.put(R.layout.layout_jurrisdiction_list_item, LAYOUT_LAYOUTJURRISDICTIONLISTITEM);
    layoutIds.put(R.layout.layout_my_result_item, LAYOUT_LAYOUTMYRESULTITEM);
    // Last of 47 entries. After this block, layoutIds.size() is 47, matching the capacity given to
    // the constructor, so the array did not need to grow.
    layoutIds.put(R.layout.layout_video_list_item, LAYOUT_LAYOUTVIDEOLISTITEM);
  }

  /**
   * Returns the mappers of three other modules in a fixed order: the data binding base adapters
   * library, com.chad.library and com.obriren.mv. Through these, the data binding library can
   * resolve layouts and ids that this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, sized to hold exactly the three mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obriren.mv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout in two steps: resource id to local index, then a
   * tag check inside the matching case. For example, layoutId R.layout.activity_login gives index
   * 9. If the root view's tag is "layout/activity_login_0", it returns a new ActivityLoginBinding.
   * If the tag is anything else, it throws IllegalArgumentException. If the id is not in
   * layoutIds, it returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why no constant uses 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts this module knows pass this test. Others fall through to the final null without
    // touching the view, so a view from another module's layout is never rejected here.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view that the layout was inflated into. The tag, not the
      // layout id alone, confirms that the view really belongs to the requested layout.
      final Object tag = view.getTag();
      // A missing tag is rejected once, before the switch, so every case below can compare against
      // a non-null value. This throws rather than returning null, because the layout id was
      // already recognised.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local index with exactly one expected tag string and one binding
      // class. The index comes only from layoutIds, so a case with no matching put is unreachable.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIGIMAGEVIEW: {
          // equals is called on the string literal, so a tag of any type can be compared. A
          // non-String tag, or a string that differs in any character, simply fails the test and
          // reaches the throw below.
          if ("layout/activity_big_image_view_0".equals(tag)) {
            return new ActivityBigImageViewBinding(component, view);
          }
          // The message includes the received tag, so a mismatch such as a tag from another layout
          // shows up directly in the exception text.
          throw new IllegalArgumentException("The tag for activity_big_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEUSER: {
          if ("layout/activity_change_user_0".equals(tag)) {
            return new ActivityChangeUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKPWD: {
          if ("layout/activity_check_pwd_0".equals(tag)) {
            return new ActivityCheckPwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_pwd is invalid. Received: " + tag);
        }
        // The class created does not have to share the layout's name. This layout id is answered
        // with PublishNewsBinding, and the tag string checked above still uses the layout name.
        case  LAYOUT_ACTIVITYCREATERESULT: {
          if ("layout/activity_create_result_0".equals(tag)) {
            return new PublishNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_result is invalid. Received: " + tag);
        }
        // The activity_equipment layout is wrapped in RecyclerRefreshBinding. Callers receive it
        // typed as ViewDataBinding and must cast to this class.
        case  LAYOUT_ACTIVITYEQUIPMENT: {
          if ("layout/activity_equipment_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equipment is invalid. Received: " + tag);
        }
        // The activity_feed_back layout is wrapped in EditNewsBinding, again a class name
        // unrelated to the layout name.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new EditNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJURISDICTION: {
          if ("layout/activity_jurisdiction_0".equals(tag)) {
            return new ActivityJurisdictionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jurisdiction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCENTER: {
          if ("layout/activity_my_center_0".equals(tag)) {
            return new ActivityMyCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSLIST: {
          if ("layout/activity_news_list_0".equals(tag)) {
            return new ActivityNewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY2: {
          if ("layout/activity_play2_0".equals(tag)) {
            return new ActivityPlay2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        // The activity_result layout yields RefreshListBinding. Keep this pairing in mind when
        // renaming either the layout or the class.
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMENU: {
          if ("layout/activity_user_menu_0".equals(tag)) {
            return new ActivityUserMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONDES: {
          if ("layout/activity_version_des_0".equals(tag)) {
            return new ActivityVersionDesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_des is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOINFO: {
          if ("layout/activity_video_info_0".equals(tag)) {
            return new ActivityVideoInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOWEBPLAY: {
          if ("layout/activity_video_web_play_0".equals(tag)) {
            return new ActivityVideoWebPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_web_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGIMAGE: {
          if ("layout/fragment_big_image_0".equals(tag)) {
            return new FragmentBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILD: {
          if ("layout/fragment_child_0".equals(tag)) {
            return new FragmentChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENLEI: {
          if ("layout/fragment_fen_lei_0".equals(tag)) {
            return new FragmentFenLeiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fen_lei is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEROCHILD: {
          if ("layout/fragment_hero_child_0".equals(tag)) {
            return new FragmentHeroChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hero_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The fragment_knowledge_child layout yields RecyclerListBinding, so the tag and the class
        // name refer to different words.
        case  LAYOUT_FRAGMENTKNOWLEDGECHILD: {
          if ("layout/fragment_knowledge_child_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREEMEALS: {
          if ("layout/fragment_three_meals_0".equals(tag)) {
            return new FragmentThreeMealsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_three_meals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZHISHI: {
          if ("layout/fragment_zhi_shi_0".equals(tag)) {
            return new FragmentZhiShiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zhi_shi is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEQUIPMENTITEM: {
          if ("layout/layout_equipment_item_0".equals(tag)) {
            return new LayoutEquipmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_equipment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYITEM: {
          if ("layout/layout_gallery_item_0".equals(tag)) {
            return new LayoutGalleryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGMVIDEO: {
          if ("layout/layout_gm_video_0".equals(tag)) {
            return new LayoutGmVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gm_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEICONITEM: {
          if ("layout/layout_home_icon_item_0".equals(tag)) {
            return new LayoutHomeIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_icon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWSITEM: {
          if ("layout/layout_home_news_item_0".equals(tag)) {
            return new LayoutHomeNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMERESULTITEM: {
          if ("layout/layout_home_result_item_0".equals(tag)) {
            return new LayoutHomeResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_result_item is invalid. Received: " + tag);
        }
        // The layout_home_video_item layout is wrapped in VideoPlayItemBinding.
        case  LAYOUT_LAYOUTHOMEVIDEOITEM: {
          if ("layout/layout_home_video_item_0".equals(tag)) {
            return new VideoPlayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_video_item is invalid. Received: " + tag);
        }
        // The tag and the resource name both keep the spelling jurrisdiction, while the class is
        // JurisdictionItemBinding. The string must match the table entry exactly, so the spellings
        // cannot be aligned in only one place.
        case  LAYOUT_LAYOUTJURRISDICTIONLISTITEM: {
          if ("layout/layout_jurrisdiction_list_item_0".equals(tag)) {
            return new JurisdictionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_jurrisdiction_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYRESULTITEM: {
          if ("layout/layout_my_result_item_0".equals(tag)) {
            return new MyResultItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOLISTITEM: {
          if ("layout/layout_video_list_item_0".equals(tag)) {
            return new LayoutVideoListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown here, because every known case either returns or
    // throws. Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It shares the index lookup and tag rule
   * with the single-view method, but it can only return null or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always safe to
    // read.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown layout id gives 0 and skips
    // straight to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined. A null tag there throws even though no case
      // below could accept the layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module binds to multiple root views.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id. Returns 0 when the tag is null or
   * unknown. For example, "layout/fragment_my_0" returns R.layout.fragment_my, while
   * "layout/fragment_my_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0. This also means the lookup below never sees a null key.
    if (tag == null) {
      return 0;
    }
    // The first call loads LayoutIdLookup, which fills its map in a static block. The map is
    // therefore not built until a tag is actually looked up.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The map returns null for an unknown tag. Unboxing that null directly would throw
    // NullPointerException, so it is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id passed in, so this mapper supplies no names for binding ids.
    return null;
  }

  // Maps view tags to layout resource ids.
  public static class LayoutIdLookup {

    /**
     * Keyed by the exact tag strings that getDataBinder compares against, with R.layout ids as
     * values. An initial capacity of 47 becomes a 64-slot table with a resize threshold of 48
     * under the default 0.75 load factor. All 47 entries therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(47);

    static {
      // Each tag string here must be identical to the literal in the matching switch case. If they
      // drift apart, getLayoutId and getDataBinder disagree about the same view. The block runs
      // once, on first use of LayoutIdLookup.
      layoutIdsByTag.put("layout/activity_big_image_view_0", R.layout.activity_big_image_view);
      layoutIdsByTag.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      layoutIdsByTag.put("layout/activity_change_user_0", R.layout.activity_change_user);
      layoutIdsByTag.put("layout/activity_check_pwd_0", R.layout.activity_check_pwd);
      layoutIdsByTag.put("layout/activity_create_result_0", R.layout.activity_create_result);
      layoutIdsByTag.put("layout/activity_equipment_0", R.layout.activity_equipment);
      layoutIdsByTag.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      layoutIdsByTag.put("layout/activity_jurisdiction_0", R.layout.activity_jurisdiction);
      layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_my_center_0", R.layout.activity_my_center);
      layoutIdsByTag.put("layout/activity_my_collection_0", R.layout.activity_my_collection);
      layoutIdsByTag.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      layoutIdsByTag.put("layout/activity_news_list_0", R.layout.activity_news_list);
      layoutIdsByTag.put("layout/activity_play_0", R.layout.activity_play);
      layoutIdsByTag.put("layout/activity_play2_0", R.layout.activity_play2);
      layoutIdsByTag.put("layout/activity_register_0", R.layout.activity_register);
      layoutIdsByTag.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      // The key says activity_result, matching the resource name, while the binding chosen for it
      // in getDataBinder is RefreshListBinding.
      layoutIdsByTag.put("layout/activity_result_0", R.layout.activity_result);
      layoutIdsByTag.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_user_menu_0", R.layout.activity_user_menu);
      layoutIdsByTag.put("layout/activity_version_des_0", R.layout.activity_version_des);
      layoutIdsByTag.put("layout/activity_video_info_0", R.layout.activity_video_info);
      layoutIdsByTag.put("layout/activity_video_list_0", R.layout.activity_video_list);
      layoutIdsByTag.put("layout/activity_video_web_play_0", R.layout.activity_video_web_play);
      layoutIdsByTag.put("layout/fragment_big_image_0", R.layout.fragment_big_image);
      layoutIdsByTag.put("layout/fragment_child_0", R.layout.fragment_child);
      layoutIdsByTag.put("layout/fragment_fen_lei_0", R.layout.fragment_fen_lei);
      layoutIdsByTag.put("layout/fragment_hero_child_0", R.layout.fragment_hero_child);
      layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdsByTag.put("layout/fragment_knowledge_child_0", R.layout.fragment_knowledge_child);
      layoutIdsByTag.put("layout/fragment_my_0", R.layout.fragment_my);
      layoutIdsByTag.put("layout/fragment_result_0", R.layout.fragment_result);
      layoutIdsByTag.put("layout/fragment_three_meals_0", R.layout.fragment_three_meals);
      layoutIdsByTag.put("layout/fragment_zhi_shi_0", R.layout.fragment_zhi_shi);
      layoutIdsByTag.put("layout/layout_equipment_item_0", R.layout.layout_equipment_item);
      layoutIdsByTag.put("layout/layout_gallery_item_0", R.layout.layout_gallery_item);
      layoutIdsByTag.put("layout/layout_gm_video_0", R.layout.layout_gm_video);
      layoutIdsByTag.put("layout/layout_home_icon_item_0", R.layout.layout_home_icon_item);
      layoutIdsByTag.put("layout/layout_home_news_item_0", R.layout.layout_home_news_item);
      layoutIdsByTag.put("layout/layout_home_result_item_0", R.layout.layout_home_result_item);
      layoutIdsByTag.put("layout/layout_home_video_item_0", R.layout.layout_home_video_item);
      // Spelled jurrisdiction to match the resource name. A differently spelled tag would make
      // getLayoutId return 0.
      layoutIdsByTag.put("layout/layout_jurrisdiction_list_item_0", R.layout.layout_jurrisdiction_list_item);
      layoutIdsByTag.put("layout/layout_my_result_item_0", R.layout.layout_my_result_item);
      // Last of 47 tag entries, one per local index. Every layout in layoutIds has exactly one tag
      // here, and no tag maps to two layouts.
      layoutIdsByTag.put("layout/layout_video_list_item_0", R.layout.layout_video_list_item);
    }
  }
}
