/*
 * LayoutInflater that installs itself as its own Factory2, so every inflated view passes through
 * applyTeleTheme. applyTeleTheme reads TeleTheme attributes from the XML: indicator, underline and
 * tab background for PagerSlidingTabStrip, text color for TextView, and a background for any view.
 * A factory that others set is kept as delegateFactory and asked first, and clones carry it along.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.dingtalkbase.widgets.indicator.PagerSlidingTabStrip

class TeleThemeLayoutInflater : LayoutInflater, LayoutInflater.Factory2 {

    @JvmField
    var delegateFactory: LayoutInflater.Factory2? = null


    constructor(original: LayoutInflater?, newContext: Context?) : super(original, newContext) {
        // Calls the parent's setFactory2 directly, because this class's override would only store
        // a delegate instead of installing itself.
        super.setFactory2(this)
    }

    fun applyTeleTheme(view: View?, attrs: AttributeSet): View? {
        // A null view gives null back and is not themed.
        var view = view ?: return null
        // Each attribute read below is wrapped in a try, so a failure is logged and the recycle at
        // the end is still reached.
        var typedArray: TypedArray = view.context.obtainStyledAttributes(attrs, R.styleable.TeleTheme)
        if (view is PagerSlidingTabStrip) {
            try {
                // Only the default color of each list is used, so state-specific colors are
                // dropped.
                typedArray.getColorStateList(R.styleable.TeleTheme_tele_ui_pstsIndicatorColor)?.let {
                    view.setIndicatorColor(it.defaultColor)
                }
                typedArray.getColorStateList(R.styleable.TeleTheme_tele_ui_pstsUnderlineColor)?.let {
                    view.setUnderlineColor(it.defaultColor)
                }
                val colorStateList = typedArray.getResourceId(R.styleable.TeleTheme_tele_ui_pstsTabBackground, 0)
                // A resource id of 0 means the attribute is unset, and the tab background is left
                // unchanged.
                if (colorStateList != 0) {
                    view.setTabContainerBackground(colorStateList)
                }
            } catch (ex: Exception) {
                ConfLogger.log(TAG, ex.message)
            }

        } else if (view is TextView) {
            try {
                typedArray.getColorStateList(R.styleable.TeleTheme_tele_ui_textColor)?.let {
                    view.setTextColor(it)
                }
            } catch (ex: Exception) {
                ConfLogger.log(TAG, ex.message)
            }
        }

        try {
            // Applied to every view type, after the type-specific attributes above.
            val drawable = typedArray.getDrawable(R.styleable.TeleTheme_tele_ui_background)
            if (drawable != null) {
                com.alibaba.wireless.security.aopsdk.replace.android.view.View.setBackground(view, drawable)
            }
        } catch (ex: java.lang.Exception) {
            ConfLogger.log(TAG, ex.message)
        }
        typedArray.recycle()
        return view
    }

    public override fun onCreateView(name: String, attrs: AttributeSet): View? {
        var view: View? = null
        // A ClassNotFoundException for a prefix is swallowed. If no prefix yields a view, the base
        // implementation creates it.
        for (prefix in VIEW_PACKAGE_PREFIXES) {
            try {
                view = createView(name, prefix, attrs)
            } catch (e: ClassNotFoundException) {
                //no-op
            }
        }
        return applyTeleTheme(view ?: super.onCreateView(name, attrs), attrs)
    }

    /**
     * Factory2 entry point: the delegate is asked first, and the inflater creates the view itself
     * only if the delegate returns null.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        var view: View? = null
        //发现控件
        if (this.delegateFactory != null) {
            view = delegateFactory!!.onCreateView(parent, name, context, attrs)
        }
        if (view == null) {
            view = if (name.indexOf('.') == -1) {
                // Short names go to the platform method, which calls the two-argument onCreateView
                // overridden above and so runs the prefix lookup there.
                super.onCreateView(parent, name, attrs)
            } else {
                // Fully qualified class names are created directly, with no prefix.
                super.createView(name, null, attrs)
            }
        }
        return applyTeleTheme(view, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The single-Factory entry point routes to the Factory2 path with no parent.
        return onCreateView(null, name, context, attrs)
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        // The clone's constructor makes the clone its own factory again, and the delegate is
        // copied across.
        return TeleThemeLayoutInflater(this, newContext).also { it.delegateFactory = delegateFactory }
    }

    override fun setFactory2(factory: LayoutInflater.Factory2?) {
        // Stores the factory instead of installing it, so this inflater stays the real factory; a
        // later call replaces the earlier delegate.
        this.delegateFactory = factory
    }

    companion object {

        const val TAG = "TeleThemeLayoutInflater"
        /**
         * Lookup order for unqualified tag names in the two-argument onCreateView.
         */
        private val VIEW_PACKAGE_PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
    }
}
