/*
 * Declares one ViewDataBinding subclass per layout of the theme and wallpaper screens. Each takes
 * the inflated root view and an optional DataBindingComponent and passes them to the base
 * constructor, which expects them in the opposite order. Most hold no fields of their own.
 * ThemeDetailLayoutBinding looks up its favourite views once at construction, and
 * LayoutWpPreviewItemBinding takes an array of roots but binds only the first.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welrovan.os14.launcher.R

/* Bindings of the theme module's layouts; each holds the views its screens use. */

class DetailTitleBarLayoutBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class IconShapeItemBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class LayoutWallpaperNewDetailActivityBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class LayoutWpDetailFragmentBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

/**
 * Only roots[0] becomes the binding's root; an empty array throws at construction.
 */
class LayoutWpPreviewItemBinding(component: DataBindingComponent?, roots: Array<View>) : ViewDataBinding(component, roots[0])

class LiveWallpaperTabActivityBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class MineTabActivityBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class PlayWallpaperActivityBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class SetWallpaperActivityBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class SimpleStoreLayoutBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

/**
 * Both views are looked up once, when the binding is built, so the layout must contain
 * favorite_icon and favorite_count; the !! turns a missing id into a NullPointerException at
 * construction instead of a null later.
 */
class ThemeDetailLayoutBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root) {
    @JvmField
    val favoriteIcon: ImageView = root.findViewById(R.id.favorite_icon)!!

    @JvmField
    val favoriteCount: TextView = root.findViewById(R.id.favorite_count)!!
}

class ThemeFeedViewBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemeLatestViewItemBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemeLibSearchLayoutBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemeMoreItemBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemePreItemBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemePreviewConfigLayoutBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemePreviewItemBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemePreviewLayoutBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class ThemeTabActivityBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class WallpaperCategoryViewBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class WallpaperEachCategoryActivityBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class WallpaperFeedItemViewBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class WallpaperLatestViewListBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)

class WallpaperPreviewBottomBarLayoutBinding(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root)
