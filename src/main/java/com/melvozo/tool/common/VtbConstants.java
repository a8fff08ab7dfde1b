package com.melvozo.tool.common;

public class VtbConstants {

    /**
     * The home page tools; screens receive name() as their "type" extra.
     */
    public enum TYPE {
        MEIHUA, XIUFU, KOUTU, ZHENGJIANZHAO, DONGMAN, KATONG, FENGGE, RENLIAN, SHANGSE, BIANHUO
    }
}
