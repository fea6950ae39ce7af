/*
 * Callback contract between a picker screen and its host, reporting selection changes and preview
 * requests. PickMode tags a preview request with an integer code: 0 for preview, 1 for pick, and
 * -1 for any other value.
 */
package com.alibaba.selrovel.photokit.picker;

import androidx.annotation.NonNull;

import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.util.List;

public interface OnPickListener {
    /**
     * 当选中当前图片时，回调
     *
     * @param item 当前图片信息
     */
    void onPickStatusChange(ImageItem item);

    /**
     * 当点预览时，回调
     *
     * @param pickedItems 当前选中的图片列表
     * @param allItems    全部图片列表
     * @param position    当前点击图片位置
     */
    void onPreviewClick(@NonNull List<ImageItem> pickedItems, @NonNull List<ImageItem> allItems, int position, @NonNull PickMode pickMode);

    enum PickMode {

        UNKNOWN(-1),
        // 预览
        Preview(0),
        // 选择
        Pick(1);

        public int code;

        PickMode(int code) {
            this.code = code;
        }

        /**
         * Maps a stored code back to its mode; any other value, for example 5, yields UNKNOWN
         * rather than throwing.
         */
        public static PickMode getMode(int code) {
            switch (code) {
                case 0:
                    return Preview;
                case 1:
                    return Pick;
            }

            return UNKNOWN;
        }


        public int getCode() {
            return code;
        }
    }
}
