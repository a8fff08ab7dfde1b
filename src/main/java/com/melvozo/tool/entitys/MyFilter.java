package com.melvozo.tool.entitys;

/**
 * A filter choice of MakeBottom.Callback.onFilterConfirm; the ID photo screen offers none.
 */
public class MyFilter {
}
