/*
 * Routes a click by action code to a static handler or to a store launch. The target is cast to
 * the type each branch expects, and a mismatch throws ClassCastException.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View
import com.example.search.SearchActivity
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.view.ThemeFeedView
import com.videoclip.MainActivity

class ViewClickListener(@JvmField val target: KeyEvent.Callback, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> SearchActivity.onViewClick(target as SearchActivity)
            1 -> NotificationToolbarMoreActivity.onViewClick(target as NotificationToolbarMoreActivity)
            // Only the feed view's context is passed to launch. The other arguments are fixed, so
            // every theme-feed click opens the same "THEME" tab.
            2 -> KKStoreTabHostActivity.launch("THEME", (target as ThemeFeedView).context, false, 0)
            else -> MainActivity.onViewClick(target as MainActivity)
        }

    }
}
