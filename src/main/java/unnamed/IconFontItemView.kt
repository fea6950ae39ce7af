/*
 * Abstract item view that inflates its layout through the base class, keeps the given function and
 * looks up the icon text view, whose text and color callers can then set.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.mzwa.annotation.const_.AnnotationFunction

abstract class IconFontItemView : BaseItemView() {
    lateinit var iconView: IconFontTextView
    lateinit var function: AnnotationFunction

    /**
     * Must run before setIconText or setIconColor, since both read the lateinit iconView; calling
     * them earlier throws.
     */
    fun bindView(context: Context, parent: ViewGroup, function: AnnotationFunction) {
        super.inflate(context, parent)
        this.function = function
        iconView = rootView.findViewById(R.id.conf_annotation_function_icon)
    }

    fun setIconText(iconRes: String) {
        iconView.text = iconRes
    }

    fun setIconColor(resId: Int) {
        iconView.setTextColor(iconView.resources.getColor(resId))
    }
}
