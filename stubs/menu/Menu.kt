// Stand-ins for the navigation bar's menu callback: the menu is Android's Menu.
package menu

import android.view.MenuItem

typealias NavMenu = android.view.Menu

interface MenuCallback {
    fun onMenuItemSelected(menu: NavMenu, item: MenuItem): Boolean

    fun onMenuModeChange(menu: NavMenu)
}
