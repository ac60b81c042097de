/*
 * Completes one drop when run. A shortcut goes to the launcher's create-shortcut request and an
 * app widget goes to binding. A KK widget goes straight onto the grid, or through a picker,
 * settings screen or broadcast that finishes it later. Those later steps read back the workspace's
 * mPendingAddKKWidgetInfo and target cell, so this code and Launcher share that workspace state.
 * The five values are fixed at construction and read only in run.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.Bundle;

import com.welrovan.os14.launcher.util.GestureActionUtil;
import com.welrovan.os14.launcher.widget.PendingAddWidgetInfo;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.freestyle.FreeStyleSelectStyleActivity;
import com.welrovan.os14.widget.rahmen.SelectRahmenActivity;

import java.util.ArrayList;

/**
 * Runs the deferred completion of a workspace drop, routing the pending item by its itemType: 1 is
 * a shortcut, 4 an app widget, 5 a KK widget. Any other type throws.
 */
final class ExternalDropRunnable implements Runnable {
   /**
    * Its itemType picks the branch; its componentName or widgetInfo says what to add.
    */
   final PendingAddItemInfo pendingInfo;
   /**
    * Supplies the spans and min spans the added item gets.
    */
   final ItemInfo item;
   /**
    * container and screenId reach only the shortcut, app widget and prebuilt KK widget adds; the
    * rewrapped KK widget path never reads them.
    */
   final long container;
   final long screenId;
   final Workspace workspace;

   @Override
   public final void run() {
      // Only itemType 1 skips this block and goes to processShortcutFromDrop with the drop's
      // container, screen and target cell.
      if (this.pendingInfo.itemType != ItemInfo.ITEM_TYPE_SHORTCUT) {
         ItemInfo targetItem = this.item;
         int itemType = this.pendingInfo.itemType;
         int[] spanXY;
         // Type 5 arrives in two shapes: a ready PendingAddKKWidgetInfo is placed at once, and a
         // PendingAddWidgetInfo goes through the id dispatch below.
         if (itemType != ItemInfo.ITEM_TYPE_KK_WIDGET) {
            if (itemType != ItemInfo.ITEM_TYPE_APPWIDGET) {
               throw new IllegalStateException("Unknown item type: " + this.pendingInfo.itemType);
            }

            // The span comes from the dropped item, not the pending info, so any resize made
            // during the drag is kept.
            spanXY = new int[]{targetItem.spanX, targetItem.spanY};
            // The launcher allocates a new widget id here and, if binding needs the user's leave,
            // finishes the add in onActivityResult.
            this.workspace.mLauncher.addAppWidgetFromDrop((PendingAddWidgetInfo)this.pendingInfo, this.container, this.screenId, this.workspace.mTargetCell, spanXY);
         } else if (this.pendingInfo instanceof PendingAddKKWidgetInfo) {
            spanXY = new int[]{targetItem.spanX, targetItem.spanY};
            this.workspace.mLauncher.addKKWidgetFromDrop((PendingAddKKWidgetInfo)this.pendingInfo, this.container, this.screenId, this.workspace.mTargetCell, spanXY);
         } else {
            // This branch needs pendingInfo to be a PendingAddWidgetInfo. It is rewrapped as a
            // type-5 KK widget that copies the dropped item's spans and min spans.
            PendingAddKKWidgetInfo kkwidgetInfo = new PendingAddKKWidgetInfo(((PendingAddWidgetInfo)this.pendingInfo).widgetInfo);
            // Set here so the rewrapped info is a KK widget whatever its constructor chose.
            kkwidgetInfo.itemType = ItemInfo.ITEM_TYPE_KK_WIDGET;
            kkwidgetInfo.spanX = this.item.spanX;
            kkwidgetInfo.spanY = this.item.spanY;
            kkwidgetInfo.minSpanX = this.item.minSpanX;
            kkwidgetInfo.minSpanY = this.item.minSpanY;

            // An exception in the dispatch, such as a failed cast or activity start, is printed
            // and swallowed, so the drop then adds nothing.
            try {
               int appWidgetId = ((PendingAddWidgetInfo)this.pendingInfo).widgetInfo.appWidgetId;
               // Negative appWidgetIds are entries that open a UI instead of placing a widget. The
               // positive ids below each pick a configuration activity, and any other id creates
               // the widget view directly.
               handleWidget:
               if (appWidgetId == -1000) {
                  // Shows the widgets list again instead of placing anything.
                  this.workspace.mLauncher.showWidgetsView(true);
               } else if (appWidgetId == -1001) {
                  Launcher launcher = this.workspace.mLauncher;
                  // The shortcut is placed on the page currently shown, not on this drop's
                  // screenId.
                  launcher.preparePendingAddInfo(launcher.mWorkspace.getScreenIdForPageIndex(launcher.mWorkspace.mCurrentPage));
                  Bundle bundle = new Bundle();
                  // PICK_ACTIVITY adds one entry of its own from these name and icon list extras;
                  // when that entry is chosen, Launcher.onActivityResult matches its name and
                  // opens an app picker.
                  ArrayList schortcutList = new ArrayList();
                  schortcutList.add(launcher.getString(2131886697));
                  bundle.putStringArrayList("android.intent.extra.shortcut.NAME", schortcutList);
                  schortcutList = new ArrayList();
                  schortcutList.add(Intent.ShortcutIconResource.fromContext(launcher, 2131689473));
                  bundle.putParcelableArrayList("android.intent.extra.shortcut.ICON_RESOURCE", schortcutList);
                  Intent pickIntent = new Intent("android.intent.action.PICK_ACTIVITY");
                  pickIntent.putExtra("android.intent.extra.INTENT", new Intent("android.intent.action.CREATE_SHORTCUT"));
                  pickIntent.putExtra("android.intent.extra.TITLE", launcher.getString(2131886144));
                  pickIntent.putExtras(bundle);
                  // The choice returns to Launcher.onActivityResult under REQUEST_PICK_SHORTCUT.
                  Utilities.startActivityForResultSafely(launcher, pickIntent, Launcher.REQUEST_PICK_SHORTCUT);
               } else if (appWidgetId == -1002) {
                  GestureActionUtil.showKKAction(this.workspace.mLauncher, this.workspace.mLauncher.mWorkspace);
               } else {
                  if (appWidgetId == 8087) {
                     // The pending info is stored before the space check, so it stays set even
                     // when there is no room and nothing is launched.
                     this.workspace.mPendingAddKKWidgetInfo = kkwidgetInfo;
                     // mPendingAddKKWidgetInfo is what Launcher reads back when a
                     // REQUEST_CONFIGURE_KK_WIDGET result or the search widget broadcast arrives.
                     if (this.workspace.checkFreeSpace(this.item.spanX, this.item.spanY, this.item.minSpanX, this.item.minSpanY)) {
                        // The next provider item id is narrowed to int and used as the new
                        // widget's id.
                        SelectRahmenActivity.start(this.workspace.mLauncher, (int)LauncherAppState.getLauncherProvider().getNextNewItemId(), true, true);
                     }
                  } else {
                     if (appWidgetId == 8089) {
                        // Created at once, without setting the pending info or starting another
                        // screen.
                        this.workspace.checkFreeSpaceAndCreateKKWidgetView(((PendingAddWidgetInfo)this.pendingInfo).widgetInfo, kkwidgetInfo, this.workspace.mTargetCell);
                        break handleWidget;
                     }

                     if (appWidgetId == 8091) {
                        this.workspace.mPendingAddKKWidgetInfo = kkwidgetInfo;
                        if (this.workspace.checkFreeSpace(this.item.spanX, this.item.spanY, this.item.minSpanX, this.item.minSpanY)) {
                           FreeStyleSelectStyleActivity.start(this.workspace.mLauncher, (int)LauncherAppState.getLauncherProvider().getNextNewItemId());
                        }
                        break handleWidget;
                     }

                     if (appWidgetId == 8090) {
                        this.workspace.mPendingAddKKWidgetInfo = kkwidgetInfo;
                        if (this.workspace.checkFreeSpace(this.item.spanX, this.item.spanY, this.item.minSpanX, this.item.minSpanY)) {
                           // Unlike its neighbours, this start passes no provider item id.
                           ClockSettingActivity.start(this.workspace.mLauncher, 101, true, true);
                        }
                        break handleWidget;
                     }

                     if (appWidgetId == 8081) {
                        this.workspace.mPendingAddKKWidgetInfo = kkwidgetInfo;
                        if (this.workspace.checkFreeSpace(this.item.spanX, this.item.spanY, this.item.minSpanX, this.item.minSpanY)) {
                           // Launcher's mSearchWidgetReceiver, registered for this action, creates
                           // the view from the pending info stored above.
                           Intent intent = new Intent("action_create_search_widget_view");
                           intent.putExtra("appWidgetId", (int)LauncherAppState.getLauncherProvider().getNextNewItemId());
                           intent.putExtra("is_drop_widget", true);
                           // Setting the package limits delivery to receivers in this app.
                           intent.setPackage("com.welrovan.os14.launcher");
                           this.workspace.mLauncher.sendBroadcast(intent);
                        }
                        break handleWidget;
                     }

                     // Any other id, including ones absent from Launcher.KK_WIDGETS, is created
                     // directly.
                     this.workspace.checkFreeSpaceAndCreateKKWidgetView(((PendingAddWidgetInfo)this.pendingInfo).widgetInfo, kkwidgetInfo, this.workspace.mTargetCell);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // The launcher records the drop's cell in mPendingAddInfo and asks the app for a
         // shortcut, which is placed when REQUEST_CREATE_SHORTCUT returns.
         this.workspace.mLauncher.processShortcutFromDrop(this.pendingInfo.componentName, this.container, this.screenId, this.workspace.mTargetCell);
      }
   }

   /**
    * Only stores the values; nothing is checked until run.
    */
   ExternalDropRunnable(Workspace workspace, PendingAddItemInfo pendingInfo, ItemInfo item, long container, long screenId) {
      this.workspace = workspace;
      this.pendingInfo = pendingInfo;
      this.item = item;
      this.container = container;
      this.screenId = screenId;
   }
}
