/*
 * Turns a layout resource id and an inflated root view into the generated binding object for one
 * of sixteen layouts. It does this with a two-step lookup. INTERNAL_LAYOUT_ID_LOOKUP maps each
 * R.layout id to a small local constant that the switch uses, and the view's tag must then equal
 * the matching "layout/<name>_0" string before that binding class is built. getLayoutId works in
 * reverse, from tag string to R.layout id, through InnerLayoutIdLookup, while convertBrIdToString
 * reads InnerBrLookup. The tag strings in InnerLayoutIdLookup and in the switch must stay
 * identical, or a tag could resolve to a layout id whose binding is then rejected.
 */
package com.melvozo.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.databinding.ActivityBianhuoBindingImpl;
import com.melvozo.tool.databinding.ActivityCameraHpBindingImpl;
import com.melvozo.tool.databinding.ActivityCartoonBindingImpl;
import com.melvozo.tool.databinding.ActivityColoringBindingImpl;
import com.melvozo.tool.databinding.ActivityJumpBindingImpl;
import com.melvozo.tool.databinding.ActivityLauncherBindingImpl;
import com.melvozo.tool.databinding.ActivityMainBindingImpl;
import com.melvozo.tool.databinding.ActivityMakeBindingImpl;
import com.melvozo.tool.databinding.ActivityMattingBindingImpl;
import com.melvozo.tool.databinding.ActivityPrepareBindingImpl;
import com.melvozo.tool.databinding.ActivityRepairBindingImpl;
import com.melvozo.tool.databinding.ActivitySizeBindingImpl;
import com.melvozo.tool.databinding.ActivitySizeexplainBindingImpl;
import com.melvozo.tool.databinding.FraMainMineBindingImpl;
import com.melvozo.tool.databinding.FraMainOneBindingImpl;
import com.melvozo.tool.databinding.FraMainTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYBIANHUO = 1;

  private static final int LAYOUT_ACTIVITYCAMERAHP = 2;

  private static final int LAYOUT_ACTIVITYCARTOON = 3;

  private static final int LAYOUT_ACTIVITYCOLORING = 4;

  private static final int LAYOUT_ACTIVITYJUMP = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMAKE = 8;

  private static final int LAYOUT_ACTIVITYMATTING = 9;

  private static final int LAYOUT_ACTIVITYPREPARE = 10;

  private static final int LAYOUT_ACTIVITYREPAIR = 11;

  private static final int LAYOUT_ACTIVITYSIZE = 12;

  private static final int LAYOUT_ACTIVITYSIZEEXPLAIN = 13;

  private static final int LAYOUT_FRAMAINMINE = 14;

  private static final int LAYOUT_FRAMAINONE = 15;

  private static final int LAYOUT_FRAMAINTWO = 16;

  /**
   * Initial capacity 16 equals the number of layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are R.layout ids assigned at build time; values are the fixed local constants, so the
    // switch can use compile-time case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bianhuo, LAYOUT_ACTIVITYBIANHUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_hp, LAYOUT_ACTIVITYCAMERAHP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cartoon, LAYOUT_ACTIVITYCARTOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coloring, LAYOUT_ACTIVITYCOLORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jump, LAYOUT_ACTIVITYJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make, LAYOUT_ACTIVITYMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matting, LAYOUT_ACTIVITYMATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prepare, LAYOUT_ACTIVITYPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair, LAYOUT_ACTIVITYREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_size, LAYOUT_ACTIVITYSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sizeexplain, LAYOUT_ACTIVITYSIZEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_mine, LAYOUT_FRAMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 7 (LAYOUT_ACTIVITYMAIN), while an id absent from
    // the table gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a handled layout throws rather than returning null, so callers cannot
      // mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in the lookup lies in 1..16 and has a case here, so each positive id
      // either returns a binding or throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIANHUO: {
          // Calling equals on the literal means a null-safe comparison, and a tag that is not a
          // String simply fails the match and reaches the exception.
          if ("layout/activity_bianhuo_0".equals(tag)) {
            return new ActivityBianhuoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bianhuo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAHP: {
          if ("layout/activity_camera_hp_0".equals(tag)) {
            return new ActivityCameraHpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_hp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTOON: {
          if ("layout/activity_cartoon_0".equals(tag)) {
            return new ActivityCartoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cartoon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLORING: {
          if ("layout/activity_coloring_0".equals(tag)) {
            return new ActivityColoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coloring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUMP: {
          if ("layout/activity_jump_0".equals(tag)) {
            return new ActivityJumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jump is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKE: {
          if ("layout/activity_make_0".equals(tag)) {
            return new ActivityMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATTING: {
          if ("layout/activity_matting_0".equals(tag)) {
            return new ActivityMattingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_matting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPARE: {
          if ("layout/activity_prepare_0".equals(tag)) {
            return new ActivityPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPAIR: {
          if ("layout/activity_repair_0".equals(tag)) {
            return new ActivityRepairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repair is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIZE: {
          if ("layout/activity_size_0".equals(tag)) {
            return new ActivitySizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIZEEXPLAIN: {
          if ("layout/activity_sizeexplain_0".equals(tag)) {
            return new ActivitySizeexplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sizeexplain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMINE: {
          if ("layout/fra_main_mine_0".equals(tag)) {
            return new FraMainMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when localizedLayoutId is 0, because every matched case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. There is no switch after the check, so every call that
    // does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fra_main_one_0" yields R.layout.fra_main_one. The null check comes
    // before unboxing, so an unknown tag gives 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only 0 maps to a name ("_all") and any
    // other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. New instances are created on each call, so
    // nothing is cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class whose static table is built on first access to sKeys, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys here must match the string literals tested in getDataBinder character for character.
   * Values are full R.layout ids, not the local constants, so getLayoutId's result can be passed
   * straight back into getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_bianhuo_0", com.melvozo.tool.R.layout.activity_bianhuo);
      sKeys.put("layout/activity_camera_hp_0", com.melvozo.tool.R.layout.activity_camera_hp);
      sKeys.put("layout/activity_cartoon_0", com.melvozo.tool.R.layout.activity_cartoon);
      sKeys.put("layout/activity_coloring_0", com.melvozo.tool.R.layout.activity_coloring);
      sKeys.put("layout/activity_jump_0", com.melvozo.tool.R.layout.activity_jump);
      sKeys.put("layout/activity_launcher_0", com.melvozo.tool.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.melvozo.tool.R.layout.activity_main);
      sKeys.put("layout/activity_make_0", com.melvozo.tool.R.layout.activity_make);
      sKeys.put("layout/activity_matting_0", com.melvozo.tool.R.layout.activity_matting);
      sKeys.put("layout/activity_prepare_0", com.melvozo.tool.R.layout.activity_prepare);
      sKeys.put("layout/activity_repair_0", com.melvozo.tool.R.layout.activity_repair);
      sKeys.put("layout/activity_size_0", com.melvozo.tool.R.layout.activity_size);
      sKeys.put("layout/activity_sizeexplain_0", com.melvozo.tool.R.layout.activity_sizeexplain);
      sKeys.put("layout/fra_main_mine_0", com.melvozo.tool.R.layout.fra_main_mine);
      sKeys.put("layout/fra_main_one_0", com.melvozo.tool.R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", com.melvozo.tool.R.layout.fra_main_two);
    }
  }
}
