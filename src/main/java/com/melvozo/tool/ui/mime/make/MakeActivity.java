/*
 * Edits an ID photo. The chosen file is rotated upright when BitmapUtil reports a non-zero degree,
 * then compressed and Base64-encoded. It is sent through the presenter with the card size,
 * background colour and optional dress type, and the returned image is shown in a zoomable view.
 * Slider changes re-run smoothing and whitening on the stored server image, while colour and dress
 * picks send a new request from the original file path. Saving draws the stickers onto the current
 * bitmap, writes it to the cache directory and opens the preview screen.
 */
package com.melvozo.tool.ui.mime.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvozo.tool.R;
import com.melvozo.tool.databinding.ActivityMakeBinding;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.entitys.ColorEntity;
import com.melvozo.tool.entitys.IdPhotoParameter;
import com.melvozo.tool.entitys.MyFilter;
import com.melvozo.tool.entitys.PKDataBean;
import com.melvozo.tool.ui.mime.prepare.PrepareViewActivity;
import com.melvozo.tool.utils.BitmapUtil;
import com.melvozo.tool.utils.FileUtils;
import com.melvozo.tool.utils.ImageUtil;
import com.melvozo.tool.utils.Matrix3;
import com.melvozo.tool.widget.view.ImageViewTouchBase;
import com.melvozo.tool.widget.view.MakeBottom;
import com.melvozo.tool.widget.view.StickerItem;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.zs.easy.imgcompress.EasyImgCompress;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.apache.commons.codec.binary.Base64;

public class MakeActivity extends WrapperBaseActivity<ActivityMakeBinding, MakeContract.Presenter> implements MakeContract.View, MakeBottom.Callback {
    /**
     * Card from the "makeCard" extra; its mm size, or its px size when mm is 0, drives the size
     * labels and every request.
     */
    private Card curCard;
    /**
     * Background colour sent with each request; it starts at ColorEntity.getDefault() and is
     * replaced by onBgColorConfirm.
     */
    private ColorEntity curColorBg=ColorEntity.getDefault();
    /**
     * Last bitmap returned by the server; bitmapBeauty starts from this every time, so repeated
     * slider moves do not stack their effects.
     */
    private Bitmap mCurOriginBitmap;
    /**
     * Current slider values, passed to bitmapBeauty as the smooth and white values; 0 and 1 are
     * the starting values, which getCardBgSuccess treats as no edit.
     */
    private int mopiPro=0;
    private int meiBaiPro=1;
    /**
     * Dress type from onStickerCheck, kept so a later background-colour request still includes it.
     */
    private String hzType;
    private String mPath;
    /**
     * Bitmap that is shown and later saved; doSave replaces it with the version carrying the
     * stickers.
     */
    private Bitmap curBitmap;
    /**
     * Passed to the preview screen; set true when a dress request is handed off, a beauty result
     * is shown, or a sticker is drawn on save.
     */
    boolean hadMake=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_make);
    }

    @Override
    public void initView() {
        // The right-hand toolbar text is the save action; its click reaches onClickCallback, which
        // calls onSave.
        initToolBar("编辑");
        showRightTitle("保存");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext,R.color.colorBlue007));
        createPresenter(new MakePresenter(this));
        // Card and image path come from the launching intent; the first request below uses the
        // default colour and no dress type.
        curCard= (Card) getIntent().getSerializableExtra("makeCard");
        mPath=getIntent().getStringExtra("path");
        // Each side shows millimetres unless its mm value is 0, then pixels: W=0 with wPx=295
        // gives "295px", W=35 gives "35mm"; each label string is passed twice.
        binding.photoFrame.setText(curCard.getW()==0?curCard.getwPx()+"px":curCard.getW()+"mm",curCard.getW()==0?curCard.getwPx()+"px":curCard.getW()+"mm",
                curCard.getH()==0?curCard.gethPx()+"px":curCard.getH()+"mm",curCard.getH()==0?curCard.gethPx()+"px":curCard.getH()+"mm");
        // Registers this activity for the bottom panel's MakeBottom.Callback events.
        binding.bottomMake.setEvent(this);
        requestImgBg(mPath);
    }


    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
    }

    @Override
    public void onClickCallback(View v) {
        if(v.getId()==R.id.tv_title_right){
            onSave();
        }
    }

    /**
     * Builds the request parameters and the encoded image on an io thread, then on the main thread
     * either hands them to the presenter or shows the image-error toast; the file at filePath is
     * only read, and a rotated copy is written when needed.
     */
    private void requestImgBg(String filePath) {
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<IdPhotoParameter>) emitter -> {
            IdPhotoParameter idPhotoParameter=new IdPhotoParameter();
            // Colour is sent as hex without the leading '#', so "#FFFFFF" becomes "FFFFFF", for
            // both the photo and the print background.
            String color=curColorBg.getColor().replace("#","");
            idPhotoParameter.setBgColor(color);
            // Dpi and the 150 x 210 mm print sheet are fixed; only the mm size comes from the
            // card.
            idPhotoParameter.setDpi(300);
            idPhotoParameter.setMmHeight(curCard.getH());
            idPhotoParameter.setMmWidth(curCard.getW());
            idPhotoParameter.setPrintMmHeight(210);
            idPhotoParameter.setPrintMmWidth(150);
            idPhotoParameter.setPrintBgColor(color);
            // Dress is set only after a type has been chosen, so the first request carries none.
            if(!TextUtils.isEmpty(hzType)){
                idPhotoParameter.setDress(hzType);
            }
            // A non-zero degree makes the method rotate the image and save it as
            // CompressCache/<millis>.jpg under the cache directory; that copy is what gets
            // compressed and uploaded.
            int degree=BitmapUtil.readPictureDegree(filePath);
            String currentPath=filePath;
            if(degree!=0){
                try{
                    Bitmap bitmap=BitmapUtil.rotateImageView(degree,BitmapFactory.decodeFile(filePath));
                    File compressCacheDir = new File(mContext.getCacheDir().getPath() + File.separator + "CompressCache");
                    if (!compressCacheDir.exists()) {
                        compressCacheDir.mkdir();
                    }
                    File file = new File(compressCacheDir.getAbsolutePath(), File.separator + System.currentTimeMillis() + ".jpg");
                    currentPath=file.getAbsolutePath();
                    FileUtils.saveBitmapToFile(bitmap,currentPath);
                }catch (Exception e){
                    e.printStackTrace();
                    emitter.onNext(null);
                }
            }
            // Compression runs through the library's listener, so the result reaches the emitter
            // only from the callbacks below; limits are 4000 px and a max size of 10240 in the
            // library's own unit.
            EasyImgCompress
                    .withSinglePic(mContext, currentPath)//压缩单张图片
                    .maxPx(4000)//自定义单张图片最大pix值
                    .maxSize(10240)//自定义单张图片最大size值
                    .setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File outFile) {
                            // The buffer is sized from the compressed file's length, and its bytes
                            // are Base64-encoded with commons-codec into the request's image
                            // field.
                            byte buf[]=new byte[(int)outFile.length()];
                            try {
                                FileInputStream is = new FileInputStream(outFile);
                                is.read(buf);
                                is.close();
                                String imgBase64 = new String(Base64.encodeBase64(buf));
                                idPhotoParameter.setBase64(imgBase64);
                                emitter.onNext(idPhotoParameter);
                            } catch (IOException e) {
                                e.printStackTrace();
                                emitter.onNext(null);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            emitter.onNext(null);
                        }
                    }).start();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IdPhotoParameter>() {
            @Override
            public void accept(IdPhotoParameter idPhotoParameter) throws Exception {
                hideLoading();
                if(idPhotoParameter!=null){
                    presenter.getCardBg(idPhotoParameter);
                }else{
                    ToastUtils.showShort("图片异常（建议更换图片）");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Any error in the chain hides the dialog and shows the same image-error toast.
                hideLoading();
                ToastUtils.showShort("图片异常（建议更换图片）");
            }
        });
    }

    /**
     * Same pipeline as requestImgBg, except the dress type is always set from type and a
     * successful hand-off marks hadMake; onStickerCheck stores the type in hzType first, so later
     * colour requests keep it.
     */
    private void requestImgHz(String filePath,String type) {
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<IdPhotoParameter>) emitter -> {
            IdPhotoParameter idPhotoParameter=new IdPhotoParameter();
            String color=curColorBg.getColor().replace("#","");
            idPhotoParameter.setBgColor(color);
            idPhotoParameter.setDpi(300);
            idPhotoParameter.setMmHeight(curCard.getH());
            idPhotoParameter.setMmWidth(curCard.getW());
            idPhotoParameter.setPrintMmHeight(210);
            idPhotoParameter.setPrintMmWidth(150);
            idPhotoParameter.setPrintBgColor(color);
            idPhotoParameter.setDress(type);

            int degree=BitmapUtil.readPictureDegree(filePath);
            String currentPath=filePath;
            if(degree!=0){
                try{
                    Bitmap bitmap=BitmapUtil.rotateImageView(degree,BitmapFactory.decodeFile(filePath));
                    File compressCacheDir = new File(mContext.getCacheDir().getPath() + File.separator + "CompressCache");
                    if (!compressCacheDir.exists()) {
                        compressCacheDir.mkdir();
                    }
                    File file = new File(compressCacheDir.getAbsolutePath(), File.separator + System.currentTimeMillis() + ".jpg");
                    currentPath=file.getAbsolutePath();
                    FileUtils.saveBitmapToFile(bitmap,currentPath);
                }catch (Exception e){
                    e.printStackTrace();
                    emitter.onNext(null);
                }
            }
            EasyImgCompress
                    .withSinglePic(mContext, currentPath)//压缩单张图片
                    .maxPx(4000)//自定义单张图片最大pix值
                    .maxSize(10240)//自定义单张图片最大size值
                    .setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File outFile) {
                            byte buf[]=new byte[(int)outFile.length()];
                            try {
                                FileInputStream is = new FileInputStream(outFile);
                                is.read(buf);
                                is.close();
                                String imgBase64 = new String(Base64.encodeBase64(buf));
                                idPhotoParameter.setBase64(imgBase64);
                                emitter.onNext(idPhotoParameter);
                            } catch (IOException e) {
                                e.printStackTrace();
                                emitter.onNext(null);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            emitter.onNext(null);
                        }
                    }).start();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IdPhotoParameter>() {
            @Override
            public void accept(IdPhotoParameter idPhotoParameter) throws Exception {
                hideLoading();
                if(idPhotoParameter!=null){
                    presenter.getCardBg(idPhotoParameter);
                    // Marks the photo as edited as soon as the request is handed to the presenter,
                    // before any reply arrives.
                    hadMake=true;
                }else{
                    ToastUtils.showShort("图片异常（建议更换图片）");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                hideLoading();
                ToastUtils.showShort("图片异常（建议更换图片）");
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private PKDataBean curIdPhotoResult;
    @Override
    public void getCardBgSuccess(PKDataBean data) {
        // Kept for onSave, which refuses to save without it, and for the preview screen.
        curIdPhotoResult=data;
        String stringBase64 = data.getIdPhotoImage();
        // Glide decodes the returned image string into a Bitmap and falls back to R.mipmap.moren
        // on error.
        Glide.with(mContext).asBitmap().load(stringBase64).error(R.mipmap.moren).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.ivMain.setImageBitmap(resource, new ImageViewTouchBase.CallBack() {
                    @Override
                    public void onSucc() {
                        // Shows the view at its minimum zoom, then sets both the stored original
                        // and the current bitmap to the new result.
                        float minScale = binding.ivMain.getMinScale();
                        binding.ivMain.setVisibility(View.VISIBLE);
                        binding.ivMain.zoomTo(minScale, 500.0f);
                        mCurOriginBitmap = resource;
                        curBitmap = resource;
                        // Re-applies the current slider values to the new image unless they are
                        // still 0 and 1; for example, sliders at 30 and 1 call bitmapBeauty(30,
                        // 1).
                        if(mopiPro!=0||meiBaiPro!=1){
                            bitmapBeauty(mopiPro,meiBaiPro);
                        }
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }


    @Override
    public void onSizeConfirm(Card selectLayoutBean) {

    }

    @Override
    public void onStickerCheck(String path) {

    }



    @Override
    public void onStickerCheck(String type, int position) {
        // Stored before the request, so background requests from onBgColorConfirm send the same
        // dress.
        hzType=type;
        requestImgHz(mPath,type);
    }

    @Override
    public void onStickerClear() {

    }

    @Override
    public void onFilterConfirm(MyFilter mFilter) {

    }

    @Override
    public boolean onBgColorConfirm(ColorEntity color,int pos) {
        // Each colour pick re-requests from the original path, so the server output replaces both
        // bitmaps on success.
        curColorBg=color;
        requestImgBg(mPath);
        return true;
    }

    @Override
    public void onGuangXiaoProgress(float liangdu, float duibidu) {

    }

    @Override
    public void networkstateChange(boolean flag) {
    }

    @Override
    public void onFuzFunClick() {
    }

    @Override
    public void onProgressChange(int mopiprogress, int meiBaiProgress) {
        // Values are saved so getCardBgSuccess can re-apply them once the next server image
        // arrives.
        this.mopiPro=mopiprogress;
        this.meiBaiPro=meiBaiProgress;
        bitmapBeauty(mopiprogress,meiBaiProgress);
    }

    private Bitmap getOriginBitmap(){
        return mCurOriginBitmap;
    }

    /**
     * Smooths and whitens a mutable ARGB_8888 copy of the stored server image off the main thread,
     * then shows it and makes it curBitmap.
     */
    private void bitmapBeauty(int smoothValue,int whiteValue ) {
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            Bitmap origin = getOriginBitmap();
            // With no server image yet this signals an error, which the error consumer turns into
            // the image-error toast.
            if (origin == null) {
                emitter.onError(new NullPointerException("图片为空"));
                return;
            }
            // Both values at 0 return the original unchanged, so moving both sliders to 0 undoes
            // all beauty edits.
            if (whiteValue == 0 && smoothValue == 0) {
                emitter.onNext(origin);
                return;
            }
            // PhotoProcessing works on the bitmap it is given, so a mutable copy is used and
            // mCurOriginBitmap stays untouched for the next pass.
            Bitmap img = Bitmap.createBitmap(origin.copy(Bitmap.Config.ARGB_8888, true));
            PhotoProcessing.handleSmoothAndWhiteSkin(img, smoothValue, whiteValue);
            emitter.onNext(img);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    hideLoading();
                    binding.ivMain.setImageBitmap(bitmap, new ImageViewTouchBase.CallBack() {
                        @Override
                        public void onSucc() {
                            float minScale = binding.ivMain.getMinScale();
                            binding.ivMain.setVisibility(View.VISIBLE);
                            binding.ivMain.zoomTo(minScale, 500.0f);
                            curBitmap=bitmap;
                            // Any shown beauty result, including the unchanged original for 0 and
                            // 0, marks the photo as edited.
                            hadMake=true;
                        }
                    });
                }, throwable ->  {
                    hideLoading();
                    ToastUtils.showShort("图片异常（建议更换图片）");

                });
    }

    /**
     * Saving needs a server result and a displayed bitmap; with no result a toast explains why,
     * and with no bitmap it returns without a message.
     */
    private void onSave() {
        if (curIdPhotoResult == null){
            ToastUtils.showShort("没有选择照片无法进行保存");
            return;
        }
        if(curBitmap==null){
            return;
        }
        doSave();
    }





    private void doSave() {
        // The view matrix maps bitmap pixels to the screen; its inverse, built through Matrix3,
        // maps each sticker's screen matrix back to bitmap pixels, so stickers land where they
        // appear.
        Matrix matrix = binding.ivMain.getImageViewMatrix();
        // Canvas needs a mutable bitmap, hence the ARGB_8888 copy.
        Bitmap bitmap = Bitmap.createBitmap(curBitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] value = new float[9];
        matrix.getValues(value);
        Matrix3 matrix3 = new Matrix3(value);
        Matrix3 imageInvertMatrix3 = matrix3.inverseMatrix();
        Matrix m = new Matrix();
        m.setValues(imageInvertMatrix3.getValues());
        LinkedHashMap<Integer, StickerItem> bank = binding. stickerPanel.getBank();
        // Stickers are drawn in the bank's iteration order, so later ones cover earlier ones;
        // postConcat changes each item's own matrix.
        for (Integer integer : bank.keySet()) {
            StickerItem item = bank.get(integer);
            item.matrix.postConcat(m);
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            hadMake=true;
        }

        // The composited bitmap becomes curBitmap, which saveImageUrlToGallery writes.
        curBitmap = bitmap;
        saveImageUrlToGallery(mContext, new OnListener() {
            @Override
            public void onSuccess(String re) {
                // The preview screen gets the saved file path plus the server result, card, colour
                // and edit flag.
                PrepareViewActivity.show(mContext,re,curIdPhotoResult,curCard,curColorBg,hadMake,PrepareViewActivity.class);
            }

            @Override
            public void onFail() {
                ToastUtils.showShort("保存失败");
            }
        });
    }

    /**
     * Result callback for saveImageUrlToGallery; onSuccess receives the saved file's absolute
     * path.
     */
    public interface OnListener {

        void onSuccess(String re);

        void onFail();
    }

    /**
     * Writes curBitmap as JPEG_down<millis>.jpg in the app cache directory on an io thread and
     * reports on the main thread; a null file or any error reports onFail.
     */
    private void saveImageUrlToGallery(Context context, final OnListener listener) {
        // just("") only supplies a single emission to run the map body once.
        Observable.just("").map(s -> {
            String photoName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
            File cacheDir = getCacheDir();
            boolean mkdirs = true;
            if (!cacheDir.exists()) {
                mkdirs = cacheDir.mkdirs();
            }
            if (mkdirs) {
                File file = new File(cacheDir, photoName);
                return ImageUtil.saveBitmapFile(curBitmap,file);
            }
            // RxJava 3 treats a null from map as an error, so this case also ends in onFail.
            return null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File sFile) throws Throwable {
                        if (sFile != null) {
                            listener.onSuccess(sFile.getAbsolutePath());
                        } else {
                            listener.onFail();
                        }
                    }
                }, throwable -> listener.onFail());
    }

}
