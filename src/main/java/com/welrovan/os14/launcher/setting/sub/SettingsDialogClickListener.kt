/*
 * A dialog button listener dispatches on an action code. Code 0 passes the press to an
 * IconListPreference as the positive button. Any other code starts request 123 for the activity,
 * and the which argument is ignored in every branch.
 */
package com.welrovan.os14.launcher.setting.sub

import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import request.ActivityRequests

class SettingsDialogClickListener(val target: Any, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action){
            0 -> {
                val target = target as IconListPreference
                // Forwards the press as the positive button, then dismisses. dialog must be
                // non-null.
                target.onClick(null, DialogInterface.BUTTON_POSITIVE)
                dialog!!.dismiss()
            }
            else -> {
                val target = target as FragmentActivity
                ActivityRequests.start(target, 123)
            }
        }

    }
}
