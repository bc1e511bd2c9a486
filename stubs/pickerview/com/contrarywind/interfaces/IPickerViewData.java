// A small stand-in for Android-PickerView 4.x (its wheelview part, com.contrarywind), written from
// the app's calls.
package com.contrarywind.interfaces;

/**
 * An option that names itself: the picker shows getPickerViewText() for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
