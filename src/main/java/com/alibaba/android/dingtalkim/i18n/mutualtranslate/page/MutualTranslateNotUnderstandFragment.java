package com.alibaba.android.dingtalkim.i18n.mutualtranslate.page;

import unnamed.ChatItemLayouts;

/**
 * The sheet that a hint "someone did not understand your message" opens: it shows the message
 * (argument "intent_key_message") with its automatic translation, and takes a better one.
 */
public class MutualTranslateNotUnderstandFragment extends AbstractMutualTranslateLandingFragment {
    @Override
    public int getLayoutId() {
        return ChatItemLayouts.fragment_mutual_translate_not_understand;
    }
}
