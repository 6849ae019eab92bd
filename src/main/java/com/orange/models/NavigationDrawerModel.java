/*
 * Describes one navigation drawer entry by its title, an int type, an int icon and, optionally,
 * the BaseFragment it shows.
 */
package com.orange.models;

import com.orange.general.ui.BaseFragment;

public class NavigationDrawerModel {
    private String mTitle;
    private int type;
    private int icon;
    private BaseFragment fragment;

    /**
     * Leaves fragment null, so getFragment returns null for entries built here until setFragment
     * is called.
     */
    public NavigationDrawerModel(String title, int type, int icon) {
        this.icon = icon;
        this.mTitle = title;
        this.type = type;
    }

    /**
     * Same as the three-argument form, but also stores the fragment instance itself.
     */
    public NavigationDrawerModel(String title, int type, int icon, BaseFragment fragment) {
        this.icon = icon;
        this.mTitle = title;
        this.type = type;
        this.fragment = fragment;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getIcon() {
        return icon;
    }


    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return type;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setType(int type) {
        this.type = type;
    }


}
