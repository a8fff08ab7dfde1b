/*
 * Previews an ID photo and its print layout ("paiban"), and saves them to the public Pictures
 * directory and the media gallery. show() packs the file path, card size, colour, server result
 * and hadMake flag into an intent for the given activity class, and getData unpacks them. When
 * hadMake is true, the layout is built on the device by makePaiban. Otherwise it is taken from the
 * server result's print layout image URL. Heavy work runs on RxJava io threads and the UI updates
 * on the main thread. Both kinds of thread read and write the fields bmPaiban, hadPaiban and
 * hadError. Saving either copies the single photo, plus an optional layout, or downloads every
 * entry in mAll when saveAllBg is set.
 */
package com.melvozo.tool.ui.mime.prepare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.melvozo.tool.R;
import com.melvozo.tool.databinding.ActivityPrepareBinding;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.entitys.ColorEntity;
import com.melvozo.tool.entitys.PKDataBean;
import com.melvozo.tool.ui.adapter.IdBgAdapter;
import com.melvozo.tool.utils.FileUtils;
import com.melvozo.tool.utils.ImageUtil;
import com.melvozo.tool.widget.view.TypeSettingLogic;
import com.melvozo.tool.widget.view.WaterMarkBg;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PrepareViewActivity extends WrapperBaseActivity<ActivityPrepareBinding, BasePresenter> {
    String path;

    Card card;
    ColorEntity curColor;
    /**
     * True when the photo was produced locally; getData falls back to true when the extra is
     * absent.
     */
    protected boolean hadMake;
    protected PKDataBean result;


    /**
     * Chooses between the multi-background and single-photo save paths in doSave, and decides
     * which container tab 0 shows.
     */
    protected boolean saveAllBg = false;

    protected Boolean hadSixBg = false;

    protected Boolean hadPaiban = false;


    /**
     * Gates whether the print layout is saved along with the photo, in both doSave and
     * downloadAllColor.
     */
    protected Boolean makePaiban = true;

    /**
     * Items shown by idBgAdapter and downloaded by downloadAllColor; an empty list makes that
     * download stop with a toast.
     */
    private List<PKDataBean> mAll = new ArrayList<>();

    IdBgAdapter idBgAdapter;

    /**
     * activityClass lets callers open this screen or a subclass with the same extras; card,
     * curColor and item go in as Serializable extras, matching the getSerializableExtra casts in
     * getData.
     */
    public static void show(Context context, String makedFilePath, PKDataBean item, Card card, ColorEntity curColor,boolean hadMake, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("makedFilePath", makedFilePath);
        intent.putExtra("card", card);
        intent.putExtra("hadMake", hadMake);
        intent.putExtra("curColor", curColor);
        intent.putExtra("result", item);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_prepare);
    }

    @Override
    public void initView() {
        initToolBar("预览证件照");
        getData();
        initAllBgRv();
        // Decoding and layout building happen on an io thread so the file read does not block the
        // UI; the main-thread consumer then shows the decoded bitmap.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        // Only builds bmPaiban here, with no file written; the main-thread
                        // callback reads it after this returns.
                        makePaiban(bitmap, false);
                        emitter.onNext(bitmap);
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                binding.ivMain.setImageBitmap(bitmap);
                // Without a local make the paiban comes from the server result URL; otherwise it
                // is the locally built bmPaiban.
                if (!hadMake) {
                    Glide.with(PrepareViewActivity.this).load(result.getPrintLayoutImage())
                            .into(binding.ivPaiban);
                    hadPaiban = true;
                } else {
                    if (bmPaiban != null) {
                        binding.ivPaiban.setImageBitmap(bmPaiban);
                        hadPaiban = true;
                        binding.tvNoPaiban.setVisibility(View.GONE);
                    } else {
                        hadPaiban = false;
                        binding.tvNoPaiban.setVisibility(View.VISIBLE);

                    }
                    // View.setForeground exists only from API 23, hence the version check before
                    // adding the watermark.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        addWaterMark();
                    }
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.saveContainer.setOnClickListener(this);
        binding.buyVipContainer.setOnClickListener(this);

        // Tab 0 shows the photo: either the multi or the simple container, depending on saveAllBg.
        // Any other tab shows only the layout container.
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.containerPaiban.setVisibility(View.GONE);
                    if (saveAllBg) {
                        binding.containerMulti.setVisibility(View.VISIBLE);
                        binding.containerSimple.setVisibility(View.GONE);
                    } else {
                        binding.containerMulti.setVisibility(View.GONE);
                        binding.containerSimple.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.containerSimple.setVisibility(View.GONE);
                    binding.containerMulti.setVisibility(View.GONE);
                    binding.containerPaiban.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.save_container) {
            onSaveContainerClick();
        } else if (id == R.id.buy_vip_container) {
            onBuyVipClick();
        }
    }

    private void getData() {
        Intent intent = getIntent();
        this.path = intent.getStringExtra("makedFilePath");
        card = (Card) intent.getSerializableExtra("card");
        curColor = (ColorEntity) intent.getSerializableExtra("curColor");
        hadMake = intent.getBooleanExtra("hadMake", true);
        result = (PKDataBean) intent.getSerializableExtra("result");
        // A photo that was not made locally is treated as one that has the full background set.
        hadSixBg = !hadMake;
    }

    @Override
    public void networkstateChange(boolean networkState) {

    }

    /**
     * The list scrolls horizontally and shares the mAll instance with the adapter, so the adapter
     * sees any later changes to mAll.
     */
    private void initAllBgRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvAll.setLayoutManager(linearLayoutManager);
        idBgAdapter = new IdBgAdapter(mContext, mAll, R.layout.item_bg_id);
        binding.rvAll.setAdapter(idBgAdapter);
    }

    private void addWaterMark() {
        List<String> list = new ArrayList<>();
        list.add("支付后不显示此文字");
        // The same watermark text and parameters are used for the photo and for the layout, in
        // addWaterMarkPaiban.
        binding.ivMain.setForeground(new WaterMarkBg(this, list, 0, 13));
    }

    private void addWaterMarkPaiban() {
        List<String> list = new ArrayList<>();
        list.add("支付后不显示此文字");
        binding.ivPaiban.setForeground(new WaterMarkBg(this, list, 0, 13));
    }

    /**
     * Builds bmPaiban from the card size in tenths and the photo's pixel height, and writes it to
     * Pictures when shouldSave is true; any exception is counted in hadError instead of being
     * thrown.
     */
    private void makePaiban(Bitmap bitmap, boolean shouldSave) {
        try {
            // A zero card size would make the ratio below infinite; returning leaves bmPaiban as
            // it was.
            if (card.getH() == 0) {
                return;
            }
            if (card.getW() == 0) {
                return;
            }
            TypeSettingLogic cardTypeSettingLogic = new TypeSettingLogic();
            cardTypeSettingLogic.setCardBitmap(bitmap);
            // Pixels per card unit: for example, a card height of 350 gives 35.0, and a
            // 413-pixel-high photo then gives a ratio of 413 / 35.0 = 11.8.
            cardTypeSettingLogic.setRatio(bitmap.getHeight() / (card.getH() / 10.0f));
            cardTypeSettingLogic.setWidthCard(card.getW() / 10.0f);
            cardTypeSettingLogic.setHeightCard(card.getH() / 10.0f);
            bmPaiban = cardTypeSettingLogic.get(2, 4);
            if (bmPaiban == null) {
                hadPaiban = true;
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // makePaiban can run on an io thread, so the view update is posted to the UI
                // thread.
                runOnUiThread(this::addWaterMarkPaiban);
            }
            //保存证件照排版
            if (shouldSave) {
                // The timestamp in the name keeps repeated saves from overwriting earlier ones, to
                // millisecond resolution.
                String fileName = "JPEG_" + "down" + System.currentTimeMillis() + ".jpg";
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File saveFile = new File(dir, fileName);
                File file = ImageUtil.saveBitmapFile(bmPaiban, saveFile);
                saveImageToGallery(this, file.getAbsolutePath());
            }

        } catch (Exception e) {
            e.printStackTrace();
            hadError++;
        }
    }




    /**
     * From KitKat on, the file is scanned and the URI that the scanner reports is then broadcast;
     * older versions broadcast a media-mounted event for the file's parent directory instead.
     */
    private static void saveImageToGallery(Context context, String filePath) {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    (path, uri) -> {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    });
        } else {
            String relationDir = file.getParent();
            File parentDir = new File(relationDir);

            // 兼容老版本
            Intent mIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(parentDir.getAbsoluteFile()));
            context.sendBroadcast(mIntent);
        }
    }

    private void onSaveContainerClick() {
        doSave();

    }

    protected void doSave() {
        // The multi-background path downloads every mAll entry; the single path copies the local
        // photo and then adds the layout if one is showing.
        if (saveAllBg) {
            downloadAllColor();
        } else {
            // Reset before each save, because makePaiban and downloadImage record failures here
            // rather than throwing.
            hadError = 0;
            showLoadingDialog();
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    try {
                        if (path == null) return;
                        String fileName = "JPEG_" + "down" + System.currentTimeMillis() + ".jpg";
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File saveFile = new File(dir, fileName);
                        if (!saveFile.exists()) {
                            saveFile.createNewFile();
                        }
                        // The source file is copied, not re-encoded, so the saved photo keeps the
                        // bytes of the made file.
                        FileUtils.copyFile(path, saveFile.getAbsolutePath());
                        PrepareViewActivity.saveImageToGallery(PrepareViewActivity.this, saveFile.getAbsolutePath());
                        // The layout is saved only if one was shown (hadPaiban) and layout saving
                        // is enabled; a locally made photo rebuilds the layout from the file, and
                        // otherwise the server layout URL is downloaded.
                        if (hadPaiban && makePaiban) {
                            if (hadMake) {
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                makePaiban(bitmap, true);
                            } else {
                                try {
                                    downloadImage(result.getPrintLayoutImage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                    // This runs even after an onError; RxJava drops emissions after a terminal
                    // event, so the error consumer alone handles that case.
                    emitter.onNext("");
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    hideLoadingDialog();
                    // A paiban that failed to save or download is counted in hadError, not thrown.
                    if (hadError > 0) {
                        onMakeFail();
                    } else {
                        onSaveSuccess();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    onMakeFail();
                    hideLoadingDialog();
                }
            });

        }

    }

    Bitmap bmPaiban;
    /**
     * Set by downloadAllColor.
     */
    int count = 1;
    int count_index_request = 0;
    int hadError = 0;

    /**
     * hadError is reset here and in doSave because downloadImage counts its failures in it instead
     * of throwing.
     */
    protected void downloadAllColor() {
        // Set at the start of every multi-background save.
        count = 6;
        hadError = 0;
        if (mAll.isEmpty()) {
            Toast.makeText(this, "证件照获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                try {
                    // Each item contributes its ID photo and, when makePaiban is true, its layout,
                    // so n items mean n or 2n blocking downloads in sequence.
                    for (PKDataBean item : mAll) {
                        downloadImage(item.getIdPhotoImage());
                        if (makePaiban) {
                            downloadImage(item.getPrintLayoutImage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hadError++;
                    emitter.onError(e);
                }
                emitter.onNext(true);
            }


        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                // Individual download failures do not throw; they only raise hadError, so that
                // counter decides between failure and success here.
                if (hadError > 0 || !s) {
                    onMakeFail();
                } else {
                    onSaveSuccess();
                }
                hideLoadingDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                hideLoadingDialog();
                onMakeFail();
            }
        });

    }




    /**
     * Blocks on Glide's submit().get(), which Glide only allows off the main thread; both callers
     * run it inside an io-scheduled Observable.
     */
    private void downloadImage(String path) {
        try {
            Bitmap bitmapAll = Glide.with(this).asBitmap().load(path).submit().get();
            String fileName = "JPEG_" + "down" + System.currentTimeMillis() + ".jpg";
            File file = new File(FileUtils.getZJZPath(mContext));
            // Short-circuits: mkdirs is attempted only when the directory is missing, and a false
            // result skips the save without counting an error.
            boolean mkdirs = file.exists() || file.mkdirs();
            if (mkdirs) {
                File saveFile = new File(file, fileName);
                File savedFile = ImageUtil.saveBitmapFile(bitmapAll, saveFile);
                // A missing file or one of at most 2 bytes counts as a failed save, yet the
                // gallery scan still runs for that path.
                if (!savedFile.exists() || savedFile.length() <= 2) {
                    //如果没有
                    hadError++;
                }
                saveImageToGallery(this, savedFile.getAbsolutePath());
            }

        } catch (ExecutionException e) {
            hadError++;
            e.printStackTrace();

        } catch (InterruptedException e) {
            hadError++;
            e.printStackTrace();
        }
    }


    /**
     * Protected so that a subclass launched through show() can replace the success message.
     */
    protected void onSaveSuccess() {
        Toast.makeText(this, "保存成功到相册", Toast.LENGTH_LONG).show();
    }

    /**
     * Protected as well; both save paths call it on a counted failure or on an Rx error.
     */
    protected void onMakeFail() {
        Toast.makeText(this, "证件照制作失败", Toast.LENGTH_LONG).show();
    }


    private void onBuyVipClick() {
    }
}
