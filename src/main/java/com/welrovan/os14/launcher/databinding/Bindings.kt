/*
 * Binding classes for the launcher module's layouts. Each extends ViewDataBinding with the given
 * root view and an optional DataBindingComponent. Most expose no views; only
 * ThemeSelectLayoutBindingImpl looks one up.
 */
package com.welrovan.os14.launcher.databinding

import android.view.View
import android.widget.ListView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welrovan.os14.launcher.R

/* Bindings of the launcher module's layouts; each holds the views its screens use. */

class ActivityPrimeSubSectionAllBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

/**
 * Like its siblings, it passes the component first and the root second to ViewDataBinding; a null
 * component is allowed.
 */
class ActivityPrimeSubSectionBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ActivityPrimeSubSectionRemoveadBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ActivityPrimeSubSectionUnlockFeatureBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ActivityPrimeSubSectionUnlockThemeBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ActivitySettingChooseBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ClockWidgetIos4x2BindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ClockWidgetIos4x4BindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

/**
 * Unlike the others, it takes an array of roots and uses only the first as the binding's root, so
 * the array needs at least one view.
 */
class ClockWidgetIosBindingImpl(component: DataBindingComponent?, roots: Array<View>) : ViewDataBinding(component, roots[0])

class FlipWidgetConfigItemBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class FlipWidgetConfigLayoutBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class FlipWidgetItemEditLayoutBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class PrimeGuideActivityBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class PrimeGuideDialogLayoutBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class SearchBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemeIconShapeLayoutBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemeSelectItemLayoutBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemeSelectLayoutBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root) {
    // @JvmField makes selectRv a plain public field for Java callers. findViewById runs once at
    // construction, and !! throws there if the layout has no select_rv view.
    @JvmField
    val selectRv: ListView = root.findViewById(R.id.select_rv)!!
}
