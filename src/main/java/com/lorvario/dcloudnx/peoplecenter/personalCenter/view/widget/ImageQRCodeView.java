/*
 * A RelativeLayout that shows a QR code with the current doctor's avatar as its centre logo.
 * setQrContent builds a resized avatar URL and loads it as a bitmap through Glide. On failure it
 * falls back to a bundled drawable, and in both cases it goes on to generateQrCode. The Glide
 * target ignores the avatar, so ivQr only ever receives the encoded QR. generateQrCode encodes on
 * an io thread at the current width of rlQrCode. Back on the main thread, it sets the image and
 * hides the progress bar.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.base.util.GlideUtil;
import com.common.base.util.UrlUtils;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.zxing.WriterException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 二维码控件
 */
public class ImageQRCodeView extends RelativeLayout {

    /**
     * Created once in init() and used by every later step to reach ivQr, pbQrCode and rlQrCode.
     */
    private ViewHolder holder;

    public ImageQRCodeView(Context context) {
        super(context);
        init();
    }

    public ImageQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ImageQRCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化视图
     */
    private void init() {
        // Inflates into this layout itself, so the holder binds to views inside this widget.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.people_center_item_qr_code_view, this);
        holder = new ViewHolder(v);

    }

    public void setQrContent(final String qrContent) {
        // Without doctor info nothing is loaded or encoded, so the QR image and the progress bar
        // stay as they are.
        if (UserInfoManager.getInstance().getDoctorInfo() != null) {

            StringBuilder stringBuilder = new StringBuilder().append(UserInfoManager.getInstance().getDoctorInfo().getProfileImage());
            // LibConfig.resizeAvatarAsPng picks which of two image-processing query strings is
            // appended to the profile image URL.
            if (LibConfig.resizeAvatarAsPng) {

                stringBuilder.append("?x-oss-process=image/resize,m_lfit,h_200,w_200,limit_0/format,png");
            } else {

                stringBuilder.append("?x-oss-process=image/resize,w_2000,h_200");
            }

            String resolveUrl = UrlUtils.resolveUrlPlain(stringBuilder.toString());
            //获取当前用户头像
            GlideUtil.withContext(getContext())
                    .asBitmap()
                    .load(resolveUrl)
                    .centerCrop()
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // The bundled common_doctor drawable stands in as the logo, so a QR
                            // code is still produced when the avatar fails to load.
                            Bitmap logo = BitmapFactory.decodeResource(ImageQRCodeView.this.getContext().getResources(), R.drawable.common_doctor);
                            generateQrCode(qrContent, logo);
                            // Returning false leaves Glide's normal failure handling in place; the
                            // QR generation has already been started.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            generateQrCode(qrContent, resource);
                            // Returning false lets Glide go on to deliver the bitmap to the target
                            // below.
                            return false;
                        }
                    })
                    .into(new BitmapImageViewTarget(holder.ivQr) {
                        @Override
                        protected void setResource(Bitmap resource) {
                        }
                    });

        }
    }

    private void generateQrCode(final String qrContent, Bitmap logo) {
        // The logo is passed through QREncodeHelper.createLogo before encoding.
        final Bitmap finalAvatarBitmap = com.mylhyl.zxing.scanner.encode.QREncodeHelper.createLogo(logo);
        // Read at call time, and used for both sides: a width of 600 px gives a 600 × 600 code.
        int width = holder.rlQrCode.getWidth();
        // Emits one bitmap when encoding succeeds and nothing after a WriterException; it never
        // signals completion.
        Observable.create(emitter -> {
            encodeQrCode(finalAvatarBitmap, qrContent, width, emitter);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The only values emitted are Bitmaps from encodeQrCode, so the cast
                        // holds.
                        showBitmap((Bitmap) o);

                    }

                    public void showBitmap(Bitmap encodeQR) {
                        // The progress bar is hidden only here, so it stays visible whenever no
                        // bitmap arrives.
                        if (holder.ivQr != null) {
                            holder.ivQr.setImageBitmap(encodeQR);
                        }
                        if (holder.pbQrCode != null) {
                            holder.pbQrCode.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on the io scheduler. A WriterException shows a failure toast and returns without
     * emitting.
     */
    private void encodeQrCode(Bitmap finalAvatarBitmap, String qrContent, int width, ObservableEmitter emitter) throws Exception {
        Bitmap encodeQR;
        try {
            encodeQR = com.mylhyl.zxing.scanner.encode.QREncodeHelper.encodeWithLogo(
                    finalAvatarBitmap,
                    qrContent,
                    width,
                    width);
        } catch (WriterException e) {
            e.printStackTrace();
            ToastUtils.showToast(getContext(), getContext().getString(R.string.people_center_failure));
            return;
        }
        emitter.onNext(encodeQR);

    }

    /**
     * ButterKnife.bind fills the three fields through ImageQRCodeView$ViewHolder_ViewBinding,
     * which looks them up by id in the given view.
     */
    static class ViewHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.medical_science_item_medical_video_v2)
        ImageView ivQr;
        @BindView(R.layout.support_simple_spinner_dropdown_item)
        ProgressBar pbQrCode;
        @BindView(2131428622)
        RelativeLayout rlQrCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
