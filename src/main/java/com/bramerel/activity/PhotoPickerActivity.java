package com.bramerel.activity;

/**
 * The picture picker that PhotoPickerIntent opens. Nothing in the app starts that intent (pictures
 * are picked through PictureSelector and MyTakePhotoActivity), so the screen holds nothing.
 */
public class PhotoPickerActivity extends BaseActivity {
}
