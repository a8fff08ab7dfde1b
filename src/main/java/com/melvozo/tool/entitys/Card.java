package com.melvozo.tool.entitys;

import java.io.Serializable;

/**
 * One ID photo size: W and H in millimetres (0 when the size is given in pixels only), wPx and hPx
 * in pixels.
 */
public class Card implements Serializable {
    private String name;
    private int W;
    private int H;
    private int wPx;
    private int hPx;

    public Card(String name, int W, int H, int wPx, int hPx) {
        this.name = name;
        this.W = W;
        this.H = H;
        this.wPx = wPx;
        this.hPx = hPx;
    }

    public String getName() {
        return name;
    }

    public int getW() {
        return W;
    }

    public int getH() {
        return H;
    }

    public int getwPx() {
        return wPx;
    }

    public int gethPx() {
        return hPx;
    }
}
