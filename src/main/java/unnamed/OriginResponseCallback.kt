/*
 * Receives the paragraph-origin response requested by TranslatePanelController.showOriginText: a
 * null model, a status code other than 200 or an exception shows the request-failed toast, while a
 * good response shows FlashMinutesOriginLanguageContainerFragment with the origin text under
 * key_origin_paragraph.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.dingtalk.flashminutes.detail.words.translate.FlashMinutesOriginLanguageContainerFragment
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginResponseModel

internal class OriginResponseCallback(private val context: Context) : LoadCallback<MinutesParagraphOriginResponseModel?>() {
    override fun onLoadSuccess(model: MinutesParagraphOriginResponseModel?) {
        if (model == null || model.statusCode != 200) {
            ActivityUtils.showToast(ResourceUtils.getString(R.string.dt_flash_minutes_request_fail))
            return
        }
        // Only a FragmentActivity context can host the fragment; any other context, an invalid
        // activity or a null originModel drops the result without a toast.
        if (context is FragmentActivity) {
            if (!ActivityUtils.isActivityValid(context)) {
                return
            }
            val originModel = model.originModel ?: return
            val originLanguageContainerFragment = FlashMinutesOriginLanguageContainerFragment()
            val bundle = Bundle()
            bundle.putString("key_origin_paragraph", originModel.originText)
            originLanguageContainerFragment.arguments = bundle
            originLanguageContainerFragment.show(context.supportFragmentManager, "FlashMinutesOriginLanguageContainerFragment")
        }
    }

    override fun onException(errorCode: String?, errorMsg: String?, throwable: Throwable?) {
        ActivityUtils.showToast(ResourceUtils.getString(R.string.dt_flash_minutes_request_fail))
    }
}
