package com.welrovan.select.view;

public class PagedView {
    public static int PAGE_VALUE = 0;
}
