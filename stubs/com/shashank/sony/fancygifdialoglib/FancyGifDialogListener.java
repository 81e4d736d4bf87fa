// Stand-in for the FancyGifDialog library, which no registry serves: a plain dialog with a
// picture, a title, a message and two buttons.
package com.shashank.sony.fancygifdialoglib;

public interface FancyGifDialogListener {
    void OnClick();
}
