package com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl;

import java.util.ArrayList;
import java.util.List;

/** What is known of one message's translation corrections: the requests for a better one. */
public class CorrectionPreviewModel {
    public List<CorrectionRequestModel> requests = new ArrayList<>();
}
