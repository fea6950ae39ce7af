/*
 * Feeds a RecyclerView with a transcript: a keyword header row, one row per spoken paragraph, and
 * a closing row that is either a feedback form or a powered-by footer. The paragraphs list holds
 * an empty placeholder at index 0 for the header, so a paragraph row's adapter position is also
 * its list index. onBindViewHolder stores that index in the row view's tag, and
 * onViewAttachedToWindow and the avatar callback read it back. Paragraph text is styled by the
 * data provider passed to setDataProvider, which receives the list again after appendParagraphs
 * adds items. Rows are shown or collapsed per speaker by the speaker filter, avatars are fetched
 * from the contact service and cached by uid, and long presses and avatar taps go to the translate
 * controller and the click listener.
 */
package com.alibaba.dingtalk.flashminutes.detail.words

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.dingtalk.flashminutes.detail.keywords.KeyWordsListView
import com.alibaba.dingtalk.flashminutes.detail.words.feedback.FeedBackViewHolder
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel

import unnamed.ActivityUtils
import unnamed.DebugFlags
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.NumberParser
import unnamed.OfflineRecordConfig
import unnamed.SpeakerFilter
import unnamed.SpeakerFilterFactory
import unnamed.StringUtils
import unnamed.TimeFormatter
import unnamed.TranslatePanelController
import unnamed.ViewIds

/**
 * context is used to inflate every row and to convert the 22dp right padding; translateProcess
 * receives every paragraph long press.
 */
class FlashMinutesCloudRecordWordsAdapter(
    translateProcess: TranslatePanelController,
    data: MinutesParagraphResponseModel,
    showFeedBackFoot: Boolean?,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * tag
     */
    private var tag: String = "CloudRecordWordsAdapter"

    /**
     * Index 0 is an empty placeholder standing for the header row, so paragraph rows use their
     * adapter position directly as an index here.
     */
    val paragraphs: MutableList<MinutesParagraphModel> = mutableListOf()

    private val translateProcess: TranslatePanelController

    var keyWordsListView: KeyWordsListView? = null
        private set

    private var context: Context

    /**
     * Rows at positions below this count are header rows; with the value 1, only position 0 is.
     */
    private val headerCount: Int = 1

    /**
     * Filled only by the profile callback in loadAvatar and never cleared, so a uid is requested
     * on each bind until an answer with a matching uid arrives.
     */
    private var userProfiles: HashMap<String, UserProfileObject?> = HashMap()

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder inflates a paragraph row for
     * any type other than header, feedback and powered-by.
     */
    private var typeHeader = 1

    private var typeParagraph = 2

    private var typeFeedBack = 3

    private var typePoweredBy = 4

    private var showFeedBackFoot: Boolean = showFeedBackFoot ?: false

    /**
     * Set in init; it is what adds the closing row to getItemCount.
     */
    private var hasHeaderItem = false

    private var dataProvider: IFlashMinutesWordsDataProvider? = null

    private var clickListener: OnClickListener? = null

    /**
     * Stays null if init found no item list; a null filter accepts nobody, so every paragraph row
     * would then be collapsed.
     */
    private var speakerFilter: SpeakerFilter? = null

    /**
     * One factory shared by every paragraph TextView, used only while the debug flag is on.
     */
    private var spannableFactory: SpannableFactory = SpannableFactory()

    override fun getItemCount(): Int {
        // The extra row beyond the paragraphs is the closing feedback or powered-by row; the
        // header is already counted by the placeholder.
        return if (hasHeaderItem) paragraphs.size + 1 else paragraphs.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Example: the placeholder plus 3 paragraphs gives size 4 and 5 rows: 0 is the header,
            // 1 to 3 are paragraphs, and 4 is the feedback row when showFeedBackFoot is set,
            // otherwise the powered-by row.
            headerCount != 0 && position < headerCount -> typeHeader
            showFeedBackFoot && position == paragraphs.size -> typeFeedBack
            paragraphs.size > 0 && position == paragraphs.size -> typePoweredBy
            else -> typeParagraph
        }
    }

    /**
     * Receives the uid of a tapped avatar, only after isSelectableUid has accepted it.
     */
    interface OnClickListener {
        fun onClickUserAvatar(uid: String?)
    }

    init {
        // With no item list the adapter stays empty: no placeholder, no speaker filter, no header
        // and zero rows.
        if (data.itemList != null) {
            // placeholder item for the header
            paragraphs.add(MinutesParagraphModel())
            // Empty paragraphs are dropped only here; appended pages are not filtered.
            paragraphs.addAll(filterNonEmptyParagraphs(data.itemList))
            initSpeakerFilter()
            // The placeholder alone makes this true, so any non-null item list, even one with only
            // empty paragraphs, yields a header and a closing row.
            if (paragraphs.size > 0) {
                hasHeaderItem = true
            }
        }

        this.context = context
        this.translateProcess = translateProcess
    }

    /**
     * Keeps input order and drops items whose paragraph is null or has length 0.
     */
    fun filterNonEmptyParagraphs(itemList: List<MinutesParagraphModel>): List<MinutesParagraphModel> {
        val newData = mutableListOf<MinutesParagraphModel>()
        itemList.forEach {
            if ((it.paragraph?.length ?: 0) > 0) {
                newData.add(it)
            }
        }

        return newData
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var keyWordsView: KeyWordsListView? = null
    }

    class PowerByViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Fields are filled by findViewById in onCreateViewHolder and may stay null, so every use goes
     * through a safe call.
     */
    class CloudRecordWordsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = null
        var timeView: TextView? = null
        var avatarView: SpeakerAvatarImageView? = null
        var paragraphView: TextView? = null
        var containerView: View? = null
    }

    /**
     * Does nothing for an empty paragraph, so the view keeps its earlier text. If building the
     * spans throws, the plain text is shown instead and the error is only logged.
     */
    fun setParagraphText(model: MinutesParagraphModel, holder: CloudRecordWordsViewHolder) {
        if (!StringUtils.isEmpty(model.paragraph)) {
            try {
                val spannableString = SpannableString(model.paragraph)
                val spannable = dataProvider?.getSpannableStringWithIndex(model, spannableString)
                // With the flag on, the SPANNABLE buffer type makes the TextView wrap the text
                // with the factory installed in onCreateViewHolder.
                if (DebugFlags.isSpannableFactoryEnabled()) {
                    holder.paragraphView?.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    holder.paragraphView?.text = spannable
                }
            } catch (e: Exception) {
                holder.paragraphView?.text = model.paragraph
                Logger.log(tag, "set paragraph exception")
            }
        }
    }

    /**
     * Created on every bind with the row's model and index, and always given a paragraph holder,
     * which the cast relies on. The controller's return value tells the view whether the long
     * press was consumed.
     */
    class ItemLongClickListener(private val model: MinutesParagraphModel,
                                private val adapter: FlashMinutesCloudRecordWordsAdapter,
                                private val position: Int,
                                private val holder: RecyclerView.ViewHolder
    ) : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            return adapter.translateProcess.showParagraphPopup(
                adapter.context, adapter.dataProvider, model,
                holder as CloudRecordWordsViewHolder,
                position
            )
        }

    }

    class ItemClickListener(private val model: MinutesParagraphModel,
                            private val adapter: FlashMinutesCloudRecordWordsAdapter,
                            private val position: Int,
                            private val holder: RecyclerView.ViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (!adapter.isSelectableUid(model.uid)) {
                return
            }
            val listener = adapter.getClickListener()
            listener?.onClickUserAvatar(model.uid)
        }

    }

    /**
     * Rows with uid "-1" draw their avatar from avatarUrl. These rows, empty uids, and the current
     * user's uid never reach the click listener.
     */
    private fun isSelectableUid(uid: String?): Boolean {
        if (uid == "-1") {
            return false
        }

        val currentUid = OfflineRecordConfig.getCurrentUid()
        return !uid.isNullOrEmpty() && currentUid != uid
    }

    /**
     * Uses the cached profile's avatar when there is one; otherwise asks the contact service,
     * whose answer fills the cache and may draw the avatar later.
     */
    private fun loadAvatar(model: MinutesParagraphModel, holder: CloudRecordWordsViewHolder) {
        if (userProfiles[model.uid] != null) {
            holder.avatarView?.loadAvatar(model.nickName, userProfiles[model.uid]?.avatarMediaId)
        } else {
            val userService = ContactInterface.getInstance()
            userService.getUserProfile(
                NumberParser.parseLong(model.uid),
                object : ApiEventListener<UserProfileObject?> {
                    override fun onDataReceived(userProfileObject: UserProfileObject?) {
                        // A profile is cached only when its uid matches the requested one, and
                        // drawn only while the holder still shows this paragraph. Errors are
                        // ignored and leave no cache entry, so the next bind requests the profile
                        // again.
                        if (userProfileObject?.uid?.toString() == model.uid) {
                            model.uid?.apply {
                                userProfiles.put(this, userProfileObject)
                            }
                            // A null tag becomes -1, which getOrNull maps to null; the identity
                            // check also fails once the holder has been rebound to another
                            // paragraph.
                            if (paragraphs.getOrNull(holder.itemView.tag as? Int ?: -1) === model) {
                                holder.avatarView?.loadAvatar(model.nickName, userProfileObject?.avatarMediaId)
                            }
                        }
                    }

                    // Errors and progress are ignored, so the avatar view keeps whatever it last
                    // showed.
                    override fun onException(err: String, reason: String) {}
                    override fun onProgress(`object`: Any, progress: Int) {}
                })
        }
    }

    /**
     * Adds a page of paragraphs after the last one and hands the list to the data provider; null
     * or empty input does nothing.
     */
    fun appendParagraphs(list: List<MinutesParagraphModel>?) {
        if (list.isNullOrEmpty()) {
            return
        }

        // With the footer row, index lands on the last paragraph. For example, 5 entries give
        // 6 rows and index 4.
        val indexOffset = 2
        val index = itemCount - indexOffset

        // A negative index means no paragraph row exists yet, so nothing is appended.
        if (index < 0 || index >= paragraphs.size)
            return

        // When the new page begins with the item already at the end, matched by uuid, that first
        // item is skipped so it appears only once.
        if (paragraphs[index].uuid == list.getOrNull(0)?.uuid)
            paragraphs.addAll(list.subList(1, list.size))
        else
            paragraphs.addAll(list)

        dataProvider?.setItemListData(paragraphs)
    }

    /**
     * Only paragraph rows are bound here; header, feedback and powered-by rows keep what
     * onCreateViewHolder gave them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        var index = i
        if (holder is CloudRecordWordsViewHolder) {
            val model = paragraphs[index]

            // Appended paragraphs are not filtered, so an empty one still reaches this check and
            // its row is collapsed to 0x0 and left unbound.
            if (StringUtils.isEmpty(model.paragraph)) {
                holder.itemView.tag = null
                holder.containerView?.visibility = View.GONE
                holder.itemView.layoutParams.height = 0
                holder.itemView.layoutParams.width = 0
                return
            }

            // 显示昵称
            holder.nameView?.text = model.nickName
            holder.timeView?.text = model.startTime?.let { TimeFormatter.formatTime(it.toLong()) }

            // Read back by onViewAttachedToWindow and the avatar callback to find this row's
            // paragraph.
            holder.itemView.tag = index

            val flashMinutes = FlashMinutesEngine.getInstance().flashMinutes
            val isOffline = flashMinutes?.uniqueInfo?.isOfflineFlashMinutes
            // Offline recordings are filtered by speakerId, others by uid. A rejected speaker
            // collapses the row to 0x0, but the row is still fully bound below.
            val visible = if (isOffline == true) {
                speakerFilter?.acceptSpeakerId(model.speakerId) == true
            } else {
                speakerFilter?.acceptUid(model.uid) == true
            }
            if (visible) {
                holder.containerView?.visibility = View.VISIBLE
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                holder.containerView?.visibility = View.GONE
                holder.itemView.layoutParams.height = 0
                holder.itemView.layoutParams.width = 0
            }

            // set paragraph
            dataProvider?.computeWordsStartIndex(model)
            setParagraphText(model, holder)

            // 开启富文本点击事件处理
            holder.paragraphView?.movementMethod = LinkMovementMethod.getInstance()
            // 设置长按事件
            holder.paragraphView?.setOnLongClickListener(
                ItemLongClickListener(model, this, index, holder))
            // 点击头像
            holder.avatarView?.setOnClickListener(
                ItemClickListener(model, this, index, holder))

            // A uid of -1 skips the profile lookup and its cache.
            if (model.uid == "-1") {
                holder.avatarView?.setNickname(model.nickName)

                holder.avatarView?.loadAvatarUrl(
                    model.nickName, model.avatarUrl, null)
            } else {
                // 加载头像
                loadAvatar(model, holder)
            }
        }
    }

    /**
     * Inflates one of four layouts by view type; header and paragraph views get a 22dp right
     * padding and keep their other padding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder
        viewHolder = if (viewType == typeHeader) {
            val headerView = LayoutInflater.from(context).inflate(
                LayoutIds.flash_minutes_word_record_keyword_item_layout,
                parent,
                false
            )
            val holder = HeaderViewHolder(headerView)
            // The adapter keeps the keyword view of the newest header so that refreshKeyWords
            // reaches it.
            with(holder) {
                keyWordsView = headerView.findViewById(ViewIds.keywords_layout)
                keyWordsView?.initKeywords()
                keyWordsListView = keyWordsView
            }
            holder.keyWordsView?.apply {
                setPadding(paddingLeft, paddingTop,
                    ActivityUtils.dp2px(this@FlashMinutesCloudRecordWordsAdapter.context, 22f), paddingBottom)
            }
            holder
        } else if (viewType == typeFeedBack) {
            val headerView = LayoutInflater.from(context).inflate(LayoutIds.flash_minutes_feed_back_item_layout, parent, false)
            val holder = FeedBackViewHolder(context, headerView)
            holder.initEmotionViews()
            holder
        } else if (viewType == typePoweredBy) {
            val headerView = LayoutInflater.from(context).inflate(LayoutIds.flash_minutes_powered_by_layout_detail, parent, false)
            PowerByViewHolder(headerView)
        } else {
            val headerView = LayoutInflater.from(context).inflate(
                LayoutIds.flash_minutes_word_record_item_view,
                parent,
                false
            )
            val holder = CloudRecordWordsViewHolder(headerView)
            with(holder) {
                nameView = headerView.findViewById(ViewIds.tv_avatar_name)
                timeView = headerView.findViewById(ViewIds.tv_avatar_time)
                paragraphView = headerView.findViewById(ViewIds.tv_paragraph)
                // Installs the shared factory only under the same debug flag that setParagraphText
                // checks.
                if (DebugFlags.isSpannableFactoryEnabled()) {
                    paragraphView?.setSpannableFactory(spannableFactory)
                }
                avatarView = headerView.findViewById(ViewIds.iv_avatar)
                containerView = headerView.findViewById(ViewIds.words_item_container)
            }
            holder.containerView?.apply {
                setPadding(paddingLeft, paddingTop,
                    ActivityUtils.dp2px(this@FlashMinutesCloudRecordWordsAdapter.context, 22f), paddingBottom)
            }

            // Only an explicit false from the plugin hides the name and avatar; a missing detail
            // object or plugin keeps them. The time view then loses its left margin, and
            // reassigning its layout params applies the change.
            FlashMinutesEngine.getInstance().flashMinutes?.flashMinutesDetailPlugin?.also {
                if (it.showSpeakerInfo() == false) {
                    holder.apply {
                        nameView?.visibility = View.GONE
                        avatarView?.visibility = View.GONE
                        val params : ViewGroup.LayoutParams? = timeView?.layoutParams
                        (params as? ViewGroup.MarginLayoutParams)?.leftMargin = 0
                        (params as? ViewGroup.MarginLayoutParams)?.let {
                            timeView?.layoutParams = it
                        }
                    }
                }
            }
            holder
        }

        return viewHolder
    }

    /**
     * Re-applies the paragraph text each time a bound paragraph row is attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CloudRecordWordsViewHolder) {
            // the tag holds the position set in onBindViewHolder
            if (holder.itemView.tag == null) {
                return
            }
            // Rows collapsed for empty text carry a null tag and are skipped above; positions
            // below the header count or at or beyond itemCount are skipped here.
            val position: Int = holder.itemView.tag as Int
            if (position < headerCount || position >= itemCount) {
                return
            }
            val model = paragraphs[position]
            setParagraphText(model, holder)
        }
    }

    /**
     * Gives the new provider the adapter's paragraphs list so it can compute spans for them.
     */
    fun setDataProvider(provider: IFlashMinutesWordsDataProvider?) {
        dataProvider = provider
        provider?.setItemListData(paragraphs)
    }

    fun initSpeakerFilter() {
        // Called from init only when an item list is present.
        speakerFilter = SpeakerFilterFactory.create(1)
    }

    /**
     * Reloads keywords in the most recently created header; does nothing before any header row
     * exists.
     */
    fun refreshKeyWords() {
        keyWordsListView?.initKeywords()
    }

    fun getClickListener(): OnClickListener? {
        return clickListener
    }

    /**
     * A null listener stops avatar taps from being forwarded.
     */
    fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
