package com.welrovan.os14.launcher.setting.sub

import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import request.ActivityRequests

class SettingsDialogClickListener(val target: Any, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action){
            0 -> {
                val target = target as IconListPreference
                // Forwards the press as button -1 (DialogInterface.BUTTON_POSITIVE), then
                // dismisses. dialog must be non-null.
                target.onClick(null, -1)
                dialog!!.dismiss()
            }
            else -> {
                // Every code other than 0 needs a FragmentActivity target.
                val target = target as FragmentActivity
                ActivityRequests.start(target, 123)
            }
        }

    }
}
