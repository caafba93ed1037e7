/*
 * Shares the picture steps of the screens' presenters: a screen calls selectImage, then
 * modifyImage on the picked file, then upload, and a subclass receives the server's id in
 * showImageId.
 */
package com.misavio.qiyun.vehicleowner.base;

import android.app.Activity;
import android.content.Context;

import com.imagepicker.ImagePickerActivity;
import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.net.user.ImageUploadBean;
import com.misavio.qiyun.vehicleowner.util.ImageUtil;

import java.io.File;

/**
 * What the presenters of screens with pictures share: the picker opens for the screen's request
 * code, the picked picture is made smaller, then uploaded, and its id handed to showImageId.
 */
public abstract class ImagePresenter {

    protected final Context mContext;

    protected ImagePresenter(Context context) {
        mContext = context;
    }

    protected abstract void showImageId(String id);

    public void selectImage(int requestCode) {
        // The cast requires mContext to be an Activity, so a presenter built with another kind of
        // Context fails here.
        ImagePickerActivity.start((Activity) mContext, requestCode);
    }

    public File modifyImage(File file) {
        return ImageUtil.compress(mContext, file);
    }

    protected void upload(File file) {
        API.upload(file).subscribe(new MySubscriber<ImageUploadBean>() {
            @Override
            public void onNext(ImageUploadBean imageUploadBean) {
                // Only success reaches showImageId; a failed upload is just logged by
                // MySubscriber, so the subclass hears nothing.
                showImageId(imageUploadBean.getData());
            }
        });
    }
}
