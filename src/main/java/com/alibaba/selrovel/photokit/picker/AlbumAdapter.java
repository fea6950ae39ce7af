package com.alibaba.selrovel.photokit.picker;

/** The album picker's grid; its pick boxes answer to AlbumSelectListener.ICheckedListener. */
public class AlbumAdapter {
    /** Hears the grid's picks. */
    public interface AlbumSelectListener {
        /** A pick box: checked with its number in the picking order, or unchecked. */
        interface ICheckedListener {
            void check(int number);

            void unCheck();

            boolean isChecked();
        }
    }
}
