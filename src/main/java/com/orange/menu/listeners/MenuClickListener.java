/*
 * Callback by which a menu row reports a tap by its list position.
 */
package com.orange.menu.listeners;

public interface MenuClickListener {

    void onMenuItemClicked(int position);
}
