/*
 * Finishes a removal chosen from RemoveItemPopup. When the popup closes, onDismiss checks the flag
 * that the Remove entry sets, and it acts only if that flag is set. It first unpins a deep
 * shortcut when no other stored copy needs the pin. It then refuses a private folder that still
 * lists apps. Otherwise it takes the view out of its CellLayout, shrinks and saves the dock for a
 * hotseat item, records the component, detaches the item from a source folder and deletes its
 * records.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.MutableInt;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
   final class RemoveItemDismissListener implements PopupWindow.OnDismissListener {
      /**
       * The popup's Remove label, not the item; only its Context is used here.
       */
      final View view;
      /**
       * The long-pressed item view: it leaves its parent when the removal goes ahead and is made
       * visible again when the removal is refused.
       */
      final View anchorView;
      /**
       * Its dragSource tells whether the item was dragged out of a Folder.
       */
      final DropTarget.DragObject dragObject;
      /**
       * A one-element array, so other callbacks can flip the flag after this listener is built.
       */
      final boolean[] ensureRemove;
      final RemoveItemPopup popup;

      RemoveItemDismissListener(RemoveItemPopup popup, boolean[] ensureRemove, View view, View anchorView, DropTarget.DragObject dragObject) {
         this.ensureRemove = ensureRemove;
         this.view = view;
         this.anchorView = anchorView;
         this.dragObject = dragObject;
         this.popup = popup;
      }

      @Override
      public final void onDismiss() {
         // Stays false when the popup closed any way other than a click on Remove, and then
         // nothing changes.
         if (this.ensureRemove[0]) {
            // If this was a deep shortcut that is no longer used, unpin it.
            if (this.popup.info instanceof ShortcutInfo) {
               // Deep shortcuts are recognised by that text appearing in the intent's toString,
               // not by item type.
               if (((ShortcutInfo) this.popup.info).getIntent() != null &&
                       ((ShortcutInfo) this.popup.info).getIntent().toString().contains("com.welrovan.os14.launcher.DEEP_SHORTCUT")) {
                  Map<ShortcutKey, MutableInt> map = new HashMap<>();
                  // Counts the stored copies of each deep shortcut, this one included.
                  for (ItemInfo item : LauncherAppState.getLauncherProvider().loadItems()) {
                     Intent copy = item instanceof ShortcutInfo ? ((ShortcutInfo) item).getIntent() : null;
                     if (copy != null && copy.toString().contains("com.welrovan.os14.launcher.DEEP_SHORTCUT")) {
                        // computeIfAbsent starts a key's counter at 0, and each matching stored
                        // copy adds 1.
                        map.computeIfAbsent(new ShortcutKey(copy.getPackage(), item.user.getUser(), copy.getStringExtra("shortcut_id")), k -> new MutableInt(0)).value++;
                     }
                  }
                  ShortcutInfo info = (ShortcutInfo) this.popup.info;
                  Intent intent = info.getIntent();
                  UserHandle user = info.user.getUser();
                  String shortId = intent.getStringExtra("shortcut_id");
                  // Instances are keyed by package, user and the "shortcut_id" extra.
                  ShortcutKey key = new ShortcutKey(intent.getPackage(), user, shortId);
                  // Example: two stored copies give 2, the decrement leaves 1 and the pin stays;
                  // one copy drops to 0 and leads to an unpin. A key that was never counted leaves
                  // shouldUnpin true.
                  MutableInt numInstances = map.get(key);
                  boolean shouldUnpin = true;
                  if (numInstances != null) {
                     numInstances.value = numInstances.value - 1;
                     if (numInstances.value != 0) {
                        shouldUnpin = false;
                     }
                  }

                  // Keep the pin while an install of this shortcut is still pending.
                  if (shouldUnpin && !InstallShortcutReceiver.getPendingShortcuts(this.view.getContext()).contains(key)) {
                     // Reached only when this was the last copy and no queued install names the
                     // same key.
                     DeepShortcutManager.getInstance(this.view.getContext()).unpinShortcut(key);
                  }
               }
             }

            // Only the private folder check below can clear canRemove, and only FolderInfo items
            // reach that check, so the unpinning above never runs for a refused removal.
            boolean canRemove = true;
            // A private folder (itemType -4) cannot be removed while its stored app list holds at
            // least one entry.
            if (this.popup.info instanceof FolderInfo && this.popup.info.itemType == ItemInfo.ITEM_TYPE_PRIVATE_FOLDER) {
               String appsJsonl = SettingData.getPrivateFolderAppsJson(this.popup.workspace.mLauncher);
               boolean PrivateAppsEmpty = true;
               // An empty or missing setting counts as no private apps.
               if (!TextUtils.isEmpty(appsJsonl)) {
                  // Gson reads the setting as a JSON array of strings. "[]" gives an empty list
                  // and a JSON null gives null, while malformed text throws and is caught here;
                  // all three count as no apps.
                  try {
                     Type type = new TypeToken<ArrayList<String>>() {}.getType();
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

               // A non-empty list keeps the folder: a dialog with a single positive button is
               // shown and canRemove becomes false.
               if (!PrivateAppsEmpty) {
                  MaterialDialog dialog = new MaterialDialog(this.popup.workspace.mLauncher);
                  dialog.setTitle(2131887112);
                  dialog.setMessage(2131887558);
                  dialog.setPositiveButton(2131886693, null);
                  dialog.show();
                  canRemove = false;
               }
            }
            if (canRemove) {
               // remove it from the view.
               CellLayout parent = this.popup.workspace.getParentCellLayoutForView(this.anchorView);
               // parent is null when the view's parent is not a CellLayout. The view and time-tick
               // steps are then skipped, and so is the dock step, but the database deletion below
               // still runs.
               if (parent != null) {
                  parent.removeView(this.anchorView);
                  // Time-tick listeners anywhere inside the removed view are unregistered, so
                  // detached views stop receiving ticks.
                  this.popup.workspace.removeTimeTickObserver(this.anchorView, this.popup.workspace.getIdForScreen(parent));
               }
               if (this.anchorView instanceof DropTarget) {
                  // An anchor that is itself a drop target is taken off the drag controller, so
                  // later drags no longer test it.
                  this.popup.workspace.mDragController.removeDropTarget((DropTarget) this.anchorView);
               }
               // While the hotseat cell is removed, mReduceInfo is false, and it is set back to
               // true once the dock count and database are updated.
               if (parent instanceof HotseatCellLayout) {
                  this.popup.workspace.mReduceInfo = false;
                  // The view was already removed above, so removeCellToHotseat renumbers only the
                  // dock items that remain.
                  this.popup.workspace.removeCellToHotseat();
                  // The count is read after the shrink: for example, a portrait dock of 5 columns
                  // stores 4.
                  long hotseatScreenId = this.popup.workspace.mLauncher.getHotseat().getCurLayout().mHotseatScreenId;
                  // The dock count saved is mCountY in landscape and mCountX otherwise.
                  SettingData.setDockIconNum(this.popup.workspace.getContext(), this.popup.workspace.mIsLandscape ?
                          this.popup.workspace.mHotseatCellLayout.mCountY : this.popup.workspace.mHotseatCellLayout.mCountX, hotseatScreenId);
                  // Writes every remaining dock item's new cell back to the database.
                  this.popup.workspace.updateDockLocationsInDatabase((HotseatCellLayout) parent);
                  this.popup.workspace.mReduceInfo = true;
               }

               if (Utilities.IS_OS14_LAUNCHER && this.popup.info instanceof ShortcutInfo) {
                  String removeApps = SettingData.getOS14RemoveAppsComponentName(this.popup.workspace.getContext());
                  // The entry is appended as "{pkg/cls};", so the stored string is a
                  // semicolon-terminated list that only grows.
                  String addRemove = ((ShortcutInfo) this.popup.info).componentName.toShortString();
                  // Example: a stored "{a/b};" plus the component c/d gives "{a/b};{c/d};". A
                  // component already listed is appended again.
                  removeApps = removeApps + addRemove + ";";
                  SettingData.setOS14RemoveAppsComponentName(this.popup.workspace.getContext(), removeApps);
               }
               // An item dragged out of a folder must leave the folder's contents and the database
               // as well as the workspace.
               if (this.popup.info instanceof ShortcutInfo && this.dragObject.dragSource instanceof Folder) {
                  Folder folder = (Folder) this.dragObject.dragSource;
                  // Both the folder's contents list and its own handling via onRemove are updated.
                  // The item's row is deleted here and again by LauncherUtils.removeItem just
                  // after.
                  folder.mInfo.contents.remove(this.popup.info);
                  folder.onRemove((ShortcutInfo) this.popup.info, false);
                  LauncherModel.deleteItemFromDatabase(this.popup.workspace.getContext(), (ShortcutInfo) this.popup.info);
               }
               // Runs for every removal that was not refused, deleting the item's row and, for a
               // folder, its children's rows.
               LauncherUtils.removeItem(this.popup.workspace.mLauncher, this.dragObject, this.popup.info);
             }
              // A refused removal shows the hidden anchor view again.
              if (!canRemove) {
                  // Undoes the hiding of the anchor so the kept item shows again.
                  this.anchorView.setVisibility(View.VISIBLE);
           }
          }
      }
   }
