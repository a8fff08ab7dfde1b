package com.melvozo.tool.entitys;

/**
 * One banner page: a bundled image, a title and a view type.
 */
public class DataBean {
    private Integer imageRes;
    private String title;
    private int viewType;

    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public Integer getImageRes() {
        return imageRes;
    }
}
