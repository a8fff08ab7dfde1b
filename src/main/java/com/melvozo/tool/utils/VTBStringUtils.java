package com.melvozo.tool.utils;

import android.content.Context;

import com.melvozo.tool.R;
import com.melvozo.tool.common.VtbConstants;

public class VTBStringUtils {

    // In the order of VtbConstants.TYPE.
    private static final int[] NAMES = {R.string.tool_meihua, R.string.tool_xiufu, R.string.tool_koutu,
            R.string.tool_zhengjianzhao, R.string.tool_dongman, R.string.tool_katong, R.string.tool_fengge,
            R.string.tool_renlian, R.string.tool_shangse, R.string.tool_bianhuo};

    /**
     * The display name of a tool, type being a VtbConstants.TYPE name.
     */
    public static String getName(Context context, String type) {
        return context.getString(NAMES[VtbConstants.TYPE.valueOf(type).ordinal()]);
    }
}
