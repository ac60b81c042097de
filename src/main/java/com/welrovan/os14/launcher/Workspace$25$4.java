package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.MutableInt;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.otherappscreateshortcut.DeepShortcutManager;
import com.welrovan.os14.launcher.otherappscreateshortcut.ShortcutKey;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

   /**
    * Runs when the drop popup closes. It performs the removal only if ensureRemove[0] was set
    * while the popup was open.
    */
   final class Workspace$25$4 implements PopupWindow.OnDismissListener {
      final View val$view;
      final View val$anchorView;
      final DropTarget.DragObject val$dragObject;
      /**
       * A one-element array, so other callbacks can flip the flag after this listener is built.
       */
      final boolean[] val$ensureRemove;
      final Workspace$25 this$1;

      Workspace$25$4(Workspace$25 outer, boolean[] ensureRemove, View view, View anchorView, DropTarget.DragObject dragObject) {
         this.val$ensureRemove = ensureRemove;
         this.val$view = view;
         this.val$anchorView = anchorView;
         this.val$dragObject = dragObject;
         this.this$1 = outer;
      }

      @Override
      public final void onDismiss() {
         if (this.val$ensureRemove[0]) {
            // If this was a deep shortcut that is no longer used, unpin it.
            if (this.this$1.info instanceof ShortcutInfo) {
               if (((ShortcutInfo) this.this$1.info).getIntent() != null &&
                       ((ShortcutInfo) this.this$1.info).getIntent().toString().contains("com.welrovan.os14.launcher.DEEP_SHORTCUT")) {
                  Map<ShortcutKey, MutableInt> map = new HashMap<>();
                  // Counts the stored copies of each deep shortcut, this one included.
                  for (ItemInfo item : LauncherAppState.getLauncherProvider().loadItems()) {
                     Intent copy = item instanceof ShortcutInfo ? ((ShortcutInfo) item).getIntent() : null;
                     if (copy != null && copy.toString().contains("com.welrovan.os14.launcher.DEEP_SHORTCUT")) {
                        map.computeIfAbsent(new ShortcutKey(copy.getPackage(), item.user.getUser(), copy.getStringExtra("shortcut_id")), k -> new MutableInt(0)).value++;
                     }
                  }
                  ShortcutInfo info = (ShortcutInfo) this.this$1.info;
                  Intent intent = info.getIntent();
                  UserHandle user = info.user.getUser();
                  String shortId = intent.getStringExtra("shortcut_id");
                  // Instances are keyed by package, user and the "shortcut_id" extra.
                  ShortcutKey key = new ShortcutKey(intent.getPackage(), user, shortId);
                  MutableInt numInstances = map.get(key);
                  boolean shouldUnpin = true;
                  if (numInstances != null) {
                     numInstances.value = numInstances.value - 1;
                     if (numInstances.value != 0) {
                        shouldUnpin = false;
                     }
                  }

                  // Keep the pin while an install of this shortcut is still pending.
                  if (shouldUnpin && !InstallShortcutReceiver.getPendingShortcuts(this.val$view.getContext()).contains(key)) {
                     DeepShortcutManager.getInstance(this.val$view.getContext()).unpinShortcut(key);
                  }
               }
             }

            boolean canRemove = true;
            // A private folder (itemType -4) cannot be removed while its stored app list holds at
            // least one entry.
            if (this.this$1.info instanceof FolderInfo && this.this$1.info.itemType == -4) {
               String appsJsonl = SettingData.getPrivateFolderAppsJson(this.this$1.workspace.mLauncher);
               boolean PrivateAppsEmpty = true;
               // An empty or missing setting counts as no private apps.
               if (!TextUtils.isEmpty(appsJsonl)) {
                  try {
                     Type type = new Workspace$25$8().getType();
                     ArrayList<String> privateApps = new Gson().fromJson(appsJsonl, type);
                     if (privateApps == null || privateApps.size() <= 0) {
                        PrivateAppsEmpty = true;
                     } else {
                        PrivateAppsEmpty = false;
                     }
                  } catch (Exception e) {
                     PrivateAppsEmpty = true;
                  }
               }

               if (!PrivateAppsEmpty) {
                  MaterialDialog dialog = new MaterialDialog(this.this$1.workspace.mLauncher);
                  dialog.setTitle(2131887112);
                  dialog.setMessage(2131887558);
                  dialog.setPositiveButton(2131886693, null);
                  dialog.show();
                  canRemove = false;
               }
            }
            if (canRemove) {
               // remove it from the view.
               CellLayout parent = (CellLayout) this.this$1.workspace.getParentCellLayoutForView(this.val$anchorView);
               if (parent != null) {
                  parent.removeView(this.val$anchorView);
                  this.this$1.workspace.removeTimeTickObserver(this.val$anchorView, this.this$1.workspace.getIdForScreen(parent));
               }
               if (this.val$anchorView instanceof DropTarget) {
                  this.this$1.workspace.mDragController.removeDropTarget((DropTarget) this.val$anchorView);
               }
               // While the hotseat cell is removed, mReduceInfo is false, and it is set back to
               // true once the dock count and database are updated.
               if (parent instanceof HotseatCellLayout) {
                  this.this$1.workspace.mReduceInfo = false;
                  this.this$1.workspace.removeCellToHotseat();
                  long hotseatScreenId = this.this$1.workspace.mLauncher.getHotseat().getCurLayout().mHotseatScreenId;
                  // The dock count saved is mCountY in landscape and mCountX otherwise.
                  SettingData.setDockIconNum(this.this$1.workspace.getContext(), this.this$1.workspace.mIsLandscape ?
                          this.this$1.workspace.mHotseatCellLayout.mCountY : this.this$1.workspace.mHotseatCellLayout.mCountX, hotseatScreenId);
                  this.this$1.workspace.updateDockLocationsInDatabase((HotseatCellLayout) parent);
                  this.this$1.workspace.mReduceInfo = true;
               }

               if (Utilities.IS_OS14_LAUNCHER && this.this$1.info instanceof ShortcutInfo) {
                  String removeApps = SettingData.getOS14RemoveAppsComponentName(this.this$1.workspace.getContext());
                  // The entry is appended as "{pkg/cls};", so the stored string is a
                  // semicolon-terminated list that only grows.
                  String addRemove = ((ShortcutInfo) this.this$1.info).componentName.toShortString();
                  StringBuffer sb = new StringBuffer(removeApps);
                  sb.append(addRemove).append(";");
                  removeApps = sb.toString();
                  SettingData.setOS14RemoveAppsComponentName(this.this$1.workspace.getContext(), removeApps);
               }
               // An item dragged out of a folder must leave the folder's contents and the database
               // as well as the workspace.
               if (this.this$1.info instanceof ShortcutInfo && this.val$dragObject.dragSource instanceof Folder) {
                  Folder folder = (Folder) this.val$dragObject.dragSource;
                  folder.mInfo.contents.remove(this.this$1.info);
                  folder.onRemove((ShortcutInfo) this.this$1.info, false);
                  LauncherModel.deleteItemFromDatabase(this.this$1.workspace.getContext(), (ShortcutInfo) this.this$1.info);
               }
               LauncherUtils.removeItem(this.this$1.workspace.mLauncher, this.val$dragObject, this.this$1.info);
             }
              // A refused removal shows the hidden anchor view again.
              if (!canRemove) {
                  this.val$anchorView.setVisibility(View.VISIBLE);
           }
          }
      }
   }
