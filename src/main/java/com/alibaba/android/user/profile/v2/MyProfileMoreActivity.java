/*
 * Shows and edits the signed-in user's extended profile fields (gender, birthday, region and a
 * title medal) on a secondary profile screen. onCreate uses the cached profile extension if there
 * is one, otherwise fetches it, and both paths end in initView, which binds the list items and
 * starts loading the region name. Clicks open a gender dialog, a date picker followed by a
 * confirmation, or a city selector whose choice arrives as a local broadcast at profileReceiver.
 * Every update method follows the same order: begin a statistic, show a loading dialog, write the
 * new value into the shared profile, send the whole profile, then save it locally on success or
 * restore the old value on failure.
 */
package com.alibaba.android.user.profile.v2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.RegionUtils;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.user.UserBaseActivity;
import com.alibaba.android.user.statistic.UserStatistics;
import com.alibaba.android.user.widget.GenderChooseDialog;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppContextHolder;
import unnamed.AppFlags;
import unnamed.ActivityUtils;
import unnamed.CallbackFactory;
import unnamed.CallbackWrapper;
import unnamed.LayoutIds;
import unnamed.Log2;
import unnamed.MainThreadHandler;
import unnamed.OrgContactRouter;
import unnamed.ProfileRpc;
import unnamed.StringConcat;
import unnamed.StringIds;
import unnamed.ViewIds;

public class MyProfileMoreActivity extends UserBaseActivity implements View.OnClickListener{
    public static final String TAG = MyProfileMoreActivity.class.getSimpleName();
    /**
     * Region table read from storage on a worker thread by loadRegionName; it stays null until
     * that read succeeds, and updateRegion checks it to decide between showing the name it was
     * given and loading the table.
     */
    public RegionUtils.Region region;
    /**
     * The one profile object every editor changes in place before sending it whole to the server;
     * null until the cache or the fetch supplies it, which is why onClick and the receiver test it
     * first.
     */
    public UserProfileExtensionObject profile;
    public DtCommonListItemView genderItem;
    public DtCommonListItemView birthdayItem;
    public DtCommonListItemView addressItem;
    public DtCommonListItemView titleItem;
    // 勋章布局
    public LinearLayout medalLayout;
    /**
     * Visible only while loadProfile waits for the network; the cached path never shows it.
     */
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_my_profile_more);
        progressBar = (ProgressBar) findViewById(ViewIds.pb_my_profile_more);
        if (loadCachedProfile()) {
            initView();
        } else {
            loadProfile();
        }
        // Registered whether or not the profile is cached yet. Broadcasts that arrive before the
        // profile is loaded are ignored.
        registerReceivers();
    }

    /**
     * Registers through the event artifact with this activity passed as owner; profileReceiver
     * acts on the two city actions and the title-tag action.
     */
    public final void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_profile_select_city");
        filter.addAction("selector_region");
        filter.addAction("com.workapp.did.set.dingtalk.id");
        filter.addAction("UPDATE_TAGTITLE_STATUS");
        ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).registerLocalReceiver(profileReceiver, this, filter);
    }

    /**
     * Both city actions carry the chosen region key and its full display name; the current
     * profile.city is passed as the old key so updateRegion can skip a choice that did not change.
     */
    public BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MyProfileMoreActivity.this.isDestroyed()) {
                return;
            }
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // Until the profile arrives, the fields and views read below do not exist yet.
            if (profile == null || medalLayout == null) {
                return;
            }
            String action = intent.getAction();
            if ("action_profile_select_city".equals(action) || "selector_region".equals(action)) {
                String locationKey = intent.getStringExtra("region_key");
                String regionFullName = intent.getStringExtra("regionFullName");
                updateRegion(locationKey, profile.city, regionFullName);
            } else if ("UPDATE_TAGTITLE_STATUS".equals(action)) {
                // Medal info is recomputed from profile on each call, so redrawing the row is
                // enough to pick up a changed title tag.
                MyProfileMoreActivity.this.refreshMedals();
            }
        }
    };

    /**
     * A true result lets onCreate build the views at once, with no progress bar and no request.
     */
    public final boolean loadCachedProfile() {
        UserContext userContext = UserContext.getInstance();
        profile = userContext.getCachedProfileExtension();
        return profile != null;
    }

    public final UserContext.MedalInfo getMedalInfo() {
        ContactInterface contactInterface = ContactInterface.getInstance();

        // Derived from the current profile; may be null, and refreshMedals then leaves the medal
        // row empty.
        return contactInterface.getMedalInfo(profile);
    }

    public final void loadProfile() {
        progressBar.setVisibility(View.VISIBLE);
        ContactInterface contactInterface = ContactInterface.getInstance();
        // The request is always for the current account's uid, so this screen only ever edits the
        // signed-in user's own profile.
        long uid = AppContextHolder.getInstance().getAccount().getCurrentUid();
        ApiEventListener<UserProfileExtensionObject> listener = CallbackFactory.wrap(new ApiEventListener<UserProfileExtensionObject>() {
            @Override
            public void onDataReceived(UserProfileExtensionObject data) {
                progressBar.setVisibility(View.GONE);
                // Assigned before the null check; a null result shows a toast and closes the
                // screen, since initView reads profile fields directly.
                profile = data;
                if (data != null) {
                    initView();
                } else {
                    ActivityUtils.showToast(StringIds.dt_user_common_error_data_fetch_failed);
                    finish();
                }

            }

            @Override
            public void onException(String code, String reason) {
                progressBar.setVisibility(View.GONE);
                ActivityUtils.showErrorToast(code, reason);
                Log2.error(StringConcat.concat("code:", code, " reason:", reason));
                // An error also closes the screen, because nothing on it can be shown or edited
                // without a profile.
                finish();
            }

            @Override
            public void onProgress(Object progress, int percent) {
            }
        }, ApiEventListener.class, this);
        contactInterface.fetchProfileExtension(uid, 0, listener);
    }

    /**
     * Updates the in-memory copy, then persists it under profile.uid; it is called only from the
     * update success callbacks, so a value the server rejected is not saved here.
     */
    public final void saveProfileExtension() {
        UserContext.getInstance().updateProfileExtension(profile);
        UserContext.getInstance().saveProfile(profile, profile.uid);
    }

    public final void initView() {
        setTitle(StringIds.more);

        genderItem = (DtCommonListItemView) findViewById(ViewIds.item_profile_gender);
        genderItem.setOnClickListener(this);
        String value = UserInfoItemObjectUtil.formatGender(profile.gender);
        // When the formatter returns an empty string, the item shows the hint text instead of a
        // blank title.
        value = TextUtils.isEmpty(value) ? getString(StringIds.user_profile_dingding_hint) : value;
        genderItem.setActionTitle(value);

        birthdayItem = (DtCommonListItemView) findViewById(ViewIds.item_profile_birthday);
        birthdayItem.setOnClickListener(this);
        value = UserInfoItemObjectUtil.formatBirthday(profile.dob);
        value = TextUtils.isEmpty(value) ? getString(StringIds.user_profile_dingding_hint) : value;
        birthdayItem.setActionTitle(value);

        addressItem = (DtCommonListItemView) findViewById(ViewIds.item_profile_address);
        addressItem.setOnClickListener(this);
        // The address title stays unset until the worker thread has read the region table and
        // posted the name back.
        loadRegionName();

        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent so it can become titleItem's action view; refreshMedals looks
        // up the ll_labels_line1 row inside it.
        medalLayout = (LinearLayout) inflater.inflate(LayoutIds.item_user_profile_medal, null, false);
        titleItem = (DtCommonListItemView) findViewById(ViewIds.item_profile_title);
        titleItem.setOnClickListener(this);
        // In simple mode the title row is hidden and no medals are drawn, but medalLayout is still
        // created, so the receiver's null check passes and later refreshes draw into the detached
        // layout.
        if (!AppFlags.isSimpleMode()) {
            titleItem.setVisibility(View.VISIBLE);
            titleItem.setActionView(medalLayout);
            refreshMedals();
        } else {
            titleItem.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the row first so repeated calls never stack images; at most one image is added, and
     * the row stays empty when there is no medal info or no media id.
     */
    public final void refreshMedals() {
        LinearLayout labelsLine1 = (LinearLayout) medalLayout.findViewById(ViewIds.ll_labels_line1);
        labelsLine1.removeAllViews();
        UserContext.MedalInfo mh = getMedalInfo();
        if (mh == null) {
            return;
        }
        String mediaId = mh.mediaId;
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        ImageView view = new ImageView(this);
        ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_CENTER;
        view.setScaleType(imageScaleType);
        // Fixed size given as 75 by 17.5 dp, converted to pixels for the layout params.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ActivityUtils.dp2px(getApplicationContext(), 75.0f), ActivityUtils.dp2px(getApplicationContext(), 17.5f));
        view.setLayoutParams(lp);
        ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        if (magician != null) {
            try {
                // The media id is converted to an HTTP URL before loading; on an encoding failure
                // only a stack trace is printed, and the empty ImageView is still added below.
                magician.setImageDrawable(view, MediaIdManager.transferToHttpUrl(mediaId), null, 0, false, false, null);
            } catch (MediaIdEncodingException e) {
                e.printStackTrace();
            }
        }
        labelsLine1.addView(view);
    }

    public final void loadRegionName() {
        // A new thread is used because RegionUtils.loadRegion reads from storage and can throw
        // IOException; the name is then posted to the main-thread handler, since views may only be
        // touched there.
        ActivityUtils.newThread(TAG).start(new Runnable() {
            @Override
            public void run() {
                // When the table is already loaded this does nothing, so a caller that needs the
                // title refreshed must set it itself, as updateRegion does. After an IOException
                // region stays null, and the next call tries again.
                if (region == null) {
                    try {
                        region = RegionUtils.loadRegion(AppContextHolder.getInstance().getContext());
                        MainThreadHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                addressItem.setActionTitle(RegionUtils.getRegionName(region, profile.city));
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Guards clicks that arrive before the profile exists; every handler below reads profile
        // fields.
        if (profile == null) {
            Log2.v(TAG, "[method]onClick: UserProfileExtensionObject Null Error");
            return;
        }
        int id = v.getId();
        if (id == ViewIds.item_profile_gender) {
            showGenderDialog();
        } else if (id == ViewIds.item_profile_birthday) {
            showBirthdayPicker();
        } else if (id == ViewIds.item_profile_address) {
            openCitySelector();
        } else if (id == ViewIds.item_profile_title) {
            // The click statistic is sent before the title tag settings screen opens, with mode 1
            // and the user's uid.
            CallbackWrapper.getInstance().uploadClickPropsWithSpmD("entryTitleTagSettings");
            long uid = profile != null ? profile.uid : 0L;
            OrgContactRouter.openTitleTagSettings(this, 1, uid);
        }
    }

    public final void openCitySelector() {
        Navigator ng = ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this);
        String url;
        // Simple mode opens a different selector page than the full profile page.
        if (AppFlags.isSimpleMode()) {
            url = "https://qr.example/user/select_city.html";
        } else {
            url = "https://qr.example/user/profile_select_city.html";
        }
        ng.to(url, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                // The current key is sent in region_key, the same extra name the receiver reads
                // the chosen key from.
                intent.putExtra("region_key", profile.city);
                intent.putExtra("is_screen_district", true);
                return intent;
            }
        });
    }

    public final void showGenderDialog() {
        GenderChooseDialog dlg;
        // The dialog's preselection is chosen by comparing the formatted gender text with the
        // localized male and female strings; any other value, including an unset gender, opens
        // with nothing selected.
        String genderString = UserInfoItemObjectUtil.formatGender(profile.gender);
        if (genderString.equals(getString(StringIds.profile_male))) {
            dlg = new GenderChooseDialog(this, GenderChooseDialog.Gender.M);
        } else if (genderString.equals(getString(StringIds.profile_female))) {
            dlg = new GenderChooseDialog(this, GenderChooseDialog.Gender.F);
        } else {
            dlg = new GenderChooseDialog(this, null);
        }
        dlg.setOnGenderChooseListener(new GenderChooseDialog.OnGenderChooseListener() {
            @Override
            public void onChoose(GenderChooseDialog.Gender gender) {
                // A null choice ends the dialog without a change; updateGender also skips a choice
                // equal to the current value.
                if (gender == null) {
                    return;
                }
                String oldGender = profile.gender;
                String newGender = gender.getServerValue();
                updateGender(newGender, oldGender);
            }
        });
        dlg.showDialog();
    }

    public final void showBirthdayPicker() {
        // Starts at today when no birthday is set; Calendar months are zero-based, which matches
        // what DatePickerDialog expects.
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (profile.dob != null) {
            calendar.setTime(profile.dob);
        }

        Dialog dlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                showBirthdayConfirm(year, month, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    public final void showBirthdayConfirm(int y, int m, int d) {
        // getInstance carries the current time of day and only year, month and day are
        // overwritten, so the stored birthday holds the clock time the dialog was built. For
        // example, year 1990, month 2 and day 5 format as 1990-03-05 because MONTH is zero-based.
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m);
        calendar.set(Calendar.DAY_OF_MONTH, d);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final String newBirthday = sdf.format(calendar.getTime());
        new DDAppCompatAlertDialog.Builder(this)
                .setMessage(getString(StringIds.dt_setting_profile_birthday_check, newBirthday))
                .setPositiveButton(StringIds.sure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // calendar.getTime() is read at tap time, but the calendar's value was
                        // fixed when it was built, so it matches the text shown in the message.
                        updateBirthday(calendar.getTime(), profile.dob, newBirthday);
                    }
                }).setNegativeButton(StringIds.cancel, null).show();
    }

    public final void updateBirthday(final Date date, final Date oldBirthday, final String newBirthday) {
        long now = System.currentTimeMillis();
        // Because the date keeps the time of day from when the confirmation was built, choosing
        // today gives a time slightly earlier than now and passes; any later day is rejected with
        // a toast before any request.
        if (date.getTime() > now) {
            ActivityUtils.showToastText(getString(StringIds.birthday_setting_error));
            return;
        }

        final String statisticId = UserStatistics.getInstance()
                .genStatisticId("user_info_update", "birthday");
        UserStatistics.getInstance().begin(statisticId);
        showLoadingDialog();
        // Set before the request because the whole profile object is what gets sent; onException
        // puts the old value back.
        profile.dob = date;
        ApiEventListener<UserProfileObject> listener = CallbackFactory.wrap(new ApiEventListener<UserProfileObject>() {
            @Override
            public void onDataReceived(UserProfileObject userProfileObject) {
                saveProfileExtension();
                dismissLoadingDialog();
                // The title is formatted from profile.dob, the value the server accepted.
                birthdayItem.setActionTitle(UserInfoItemObjectUtil.formatBirthday(profile.dob));
                ActivityUtils.showToast(StringIds.dt_save_success);
                UserStatistics.getInstance().commitSuccess(statisticId);
            }

            @Override
            public void onException(String code, String reason) {
                dismissLoadingDialog();
                profile.dob = oldBirthday;

                Log2.error(StringConcat.concat("code:", code, " reason:", reason));
                ActivityUtils.showErrorToast(code, reason);
                // The failure statistic records the fixed value "10000" together with the server's
                // error code.
                UserStatistics.getInstance().commitFailed(statisticId, "10000", code);
            }

            @Override
            public void onProgress(Object progress, int percent) {
            }
        }, ApiEventListener.class, this);
        ProfileRpc.getInstance().updateUserProfile(profile, listener);
    }

    public final void updateGender(final String newGender, final String oldGender) {
        // TextUtils.equals treats two nulls as equal, so an unset gender that stays unset sends
        // nothing.
        if (TextUtils.equals(newGender, oldGender)) {
            return;
        }

        final String statisticId = UserStatistics.getInstance()
                .genStatisticId("user_info_update", "gender");
        UserStatistics.getInstance().begin(statisticId);
        showLoadingDialog();
        // Set before the request for the same reason as the birthday; onException puts oldGender
        // back.
        profile.gender = newGender;

        ApiEventListener<UserProfileObject> listener = CallbackFactory.wrap(new ApiEventListener<UserProfileObject>() {
            @Override
            public void onDataReceived(UserProfileObject userProfileObject) {
                saveProfileExtension();
                Intent intent = new Intent("com.workapp.PROFILE_GENDER_CHANGED");
                intent.putExtra("intent_key_gender", newGender);
                // After the save, other receivers in the app process hear of the new gender
                // through this local broadcast, which carries the server value.
                LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);

                dismissLoadingDialog();
                ActivityUtils.showToast(StringIds.dt_save_success);
                genderItem.setActionTitle(UserInfoItemObjectUtil.formatGender(newGender));
                UserStatistics.getInstance().commitSuccess(statisticId);
            }

            @Override
            public void onException(String code, String reason) {
                profile.gender = oldGender;

                dismissLoadingDialog();
                Log2.error(StringConcat.concat("code:", code, " reason:", reason));
                ActivityUtils.showErrorToast(code, reason);
                UserStatistics.getInstance().commitFailed(statisticId, "10000", code);
            }

            @Override
            public void onProgress(Object progress, int percent) {
            }
        }, ApiEventListener.class, this);
        ProfileRpc.getInstance().updateUserProfile(profile, listener);
    }

    public final void updateRegion(
            final String newKey, final String oldKey, final String newRegionName) {
        // An empty key or an unchanged key returns before any statistic, dialog or request.
        if (TextUtils.isEmpty(newKey)) {
            return;
        }
        if (newKey.equals(oldKey)) {
            return;
        }
        final String statisticId = UserStatistics.getInstance()
                .genStatisticId("user_info_update", "region");
        UserStatistics.getInstance().begin(statisticId);
        showLoadingDialog();
        // Written before the request so the sent profile holds the new city; onException restores
        // oldKey and leaves the address title unchanged.
        profile.city = newKey;
        ApiEventListener<UserProfileObject> listener = CallbackFactory.wrap(new ApiEventListener<UserProfileObject>() {
            @Override
            public void onDataReceived(UserProfileObject userProfileObject) {
                saveProfileExtension();
                dismissLoadingDialog();
                // With the table loaded, the full name from the selector is shown directly;
                // otherwise loadRegionName looks the name up from profile.city, which by now holds
                // the new key.
                if (region != null) {
                    addressItem.setActionTitle(newRegionName);
                } else {
                    loadRegionName();
                }
                ActivityUtils.showToast(StringIds.dt_save_success);
                UserStatistics.getInstance().commitSuccess(statisticId);
            }

            @Override
            public void onException(String code, String reason) {
                dismissLoadingDialog();
                profile.city = oldKey;

                Log2.error(StringConcat.concat("code:", code, " reason:", reason));
                ActivityUtils.showErrorToast(code, reason);
                UserStatistics.getInstance().commitFailed(statisticId, "10000", code);
            }

            @Override
            public void onProgress(Object progress, int percent) {
            }
        }, ApiEventListener.class, this);
        ProfileRpc.getInstance().updateUserProfile(profile, listener);
    }
}
