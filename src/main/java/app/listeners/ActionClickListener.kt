/*
 * Dispatches a click to one of four handlers picked by the action code. The context is cast to the
 * type that branch needs, so a mismatched context throws ClassCastException when the click
 * happens.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.view.View
import com.example.search.SearchActivity
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity
import com.liblauncher.launcherguide.HomeReset
import com.videoclip.MainActivity

class ActionClickListener(@JvmField val context: Context, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 -> SearchActivity.onActionClick(context as SearchActivity)
            1 -> {
                // This cast checks the type and also smart-casts context, so the next two lines
                // can call HomeReset.start and finish on it.
                context as SetDefaultLauncherActivity
                HomeReset.start(context)
                context.finish()
            }
            2 -> {
                (context as Activity).finish();
            }
            else -> MainActivity.onActionClick(context as MainActivity)
        }

    }
}
