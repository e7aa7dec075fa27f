/*
 * Shows the signed-in user's photo album in a three-column grid whose first cell, a PhotoModel
 * with id "addphoto", opens the picker. initData fills the grid from a cached user-info row, then
 * replaces it with the server's list. Uploads, deletes, and cover or delete events from the event
 * bus all end by calling initData again. The edit button toggles a selection mode that drops the
 * placeholder and shows checkboxes, and the checked ids collect in selectedPhotoIds for the delete
 * request. photoList, the adapter's contents and isSelecting must agree on whether the placeholder
 * is present, because click positions and the edit check depend on it.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.MyUserInfoForSelfModel;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.utils.FileUtil;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.AppEventBus;
import unnamed.BaseItemViewHolder;
import unnamed.GridSpacingItemDecoration;
import unnamed.ItemListAdapter;
import unnamed.Logger;
import unnamed.MediaSelector;
import unnamed.ParsedUserInfo;
import unnamed.PhotoEvents;
import unnamed.PhotoPicker;
import unnamed.PhotoService;
import unnamed.PhotoViewer;
import unnamed.ResultCallback;
import unnamed.StringUtil;
import unnamed.ToastHelper;
import unnamed.UploadPhotoResult;
import unnamed.UserInfoParser;
import unnamed.UserInfoTable;
import unnamed.UserSession;

/**
 * 个人相册
 */
public class MyPhotoActivity extends MichatBaseActivity implements View.OnClickListener {

    @BindView(R.id.easyrecyclerview)
    public EasyRecyclerView easyrecyclerview;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_hint)//提示
    public        TextView tvHint;
    @BindView(R.id.tv_edit)//管理
    public        TextView tvEdit;
    @BindView(R.id.tv_deletecount)//选中数量
    public        TextView tvDeletecount;
    @BindView(R.id.ll_delete)
    public        LinearLayout llDelete;
    @BindView(R.id.tv_delete)//删除
    public        TextView tvDelete;
    @BindView(R.id.rl_deletephoto)
    public        RelativeLayout rlDeletephoto;

    /**
     * Grid adapter whose contents mirror photoList; it is always rebuilt by clear plus addAll
     * rather than edited item by item.
     */
    private ItemListAdapter<PhotoModel> adapter;

    /**
     * When true, neither the grid nor photoList carries the placeholder, and the view holder shows
     * checkboxes and verification labels.
     */
    private boolean isSelecting = false;  // 是否处于选择状态
    PhotoService photoService = new PhotoService();
    /**
     * Ids of checked photos, filled by the view holders' checkbox listeners and sent as a whole to
     * deletePhotos; emptied after a successful delete.
     */
    private List<String> selectedPhotoIds = new ArrayList<>();
    /**
     * Photos as the grid shows them, with the placeholder first outside selection mode; initData
     * swaps in a new list object rather than filling this one.
     */
    List<PhotoModel> photoList = new ArrayList<>();

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myphoto2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering to a closed screen.
        AppEventBus.getInstance().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(PhotoEvents.CoverPhotoEvent event) {

        // isDestroyed exists only from API 17, hence the version guard; events arriving while the
        // screen closes are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        if (event == null) {
            return;
        }

        // Marks the photo with the matching id and then reloads the whole list; if no id matches,
        // nothing changes and no reload happens.
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            if (adapter.getAllData().get(i).id.equals(event.getPhotoId())) {
                adapter.getAllData().get(i).iscover = event.getIsCover();

                initData();

            }
        }
    }

    /**
     * This class also posts DeletePhotoEvent once its own delete succeeds, so the list reloads
     * twice then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(PhotoEvents.DeletePhotoEvent event) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        if (event == null) {
            return;
        }

        initData();

    }

    @Override
    protected void initView() {

        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_statusbar_background);

        tvEdit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rlDeletephoto.setOnClickListener(this);

        easyrecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        easyrecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));

        // Every cell, the placeholder included, uses PhotoViewHolder; bindPhoto tells them apart
        // by mode and position.
        adapter = new ItemListAdapter<PhotoModel>(this) {

            @Override
            public BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return new PhotoViewHolder(parent);
            }

        };

        easyrecyclerview.setAdapter(adapter);


        adapter.setOnItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In selection mode there is no placeholder, so position is the photo index.
                // Otherwise position 0 is the add cell, so tapping position 3 opens photo index 2.
                // A copy, so that the screen's list keeps the add cell that the edit check counts on.
                List<PhotoModel> photoList = removePlaceholder(new ArrayList<>(MyPhotoActivity.this.photoList));
                if (isSelecting) {
                    PhotoViewer.show(MyPhotoActivity.this, UserSession.getUserid(), photoList, position, true );
                } else {
                    if (position == 0) {//添加照片
                        // onActivityResult matches request code 108 to start the uploads.
                        PhotoPicker.openAlbum(MyPhotoActivity.this, 108);
                    } else {
                        // The copy was already stripped above, so this call only removes a first
                        // item whose id is "addphoto".
                        photoList = removePlaceholder(photoList);
                        PhotoViewer.show(MyPhotoActivity.this, UserSession.getUserid(), photoList, position - 1, true);
                    }
                }

            }
        });

    }

    @Override
    protected void initData() {

        // Cached profile of the session's user, read first so the grid fills before the server
        // answers; if the row or its JSON is missing, the grid is left as it was.
        MyUserInfoForSelfModel userInfoForSelfModel = new Select().from(MyUserInfoForSelfModel.class).where(UserInfoTable.userid.eq(AppConfig.Session.userId)).querySingle();
        if (userInfoForSelfModel != null) {
            if (userInfoForSelfModel.responsejson != null) {

                ParsedUserInfo jsonobj = UserInfoParser.parse(userInfoForSelfModel.responsejson);
                List<PhotoModel> demolist = new Gson().fromJson(jsonobj.getPhotoJson(), new TypeToken<List<PhotoModel>>() {
                }.getType());
                // A null parse still resets the grid, leaving just the placeholder outside
                // selection mode and nothing inside it.
                if (demolist != null) {
                    adapter.clear();
                    photoList.clear();
                    photoList = demolist;
                    // The placeholder is added only outside selection mode, so positions in
                    // selection mode stay plain photo indexes.
                    if (!isSelecting) {
                        photoList = addPlaceholder(photoList);
                    }

                    adapter.addAll(photoList);
                } else {
                    adapter.clear();
                    photoList.clear();
                    if (!isSelecting) {
                        photoList = addPlaceholder(photoList);
                    }
                    adapter.addAll(photoList);
                }

            }

        }

        // The server's list then replaces whatever the cache showed, with the same placeholder
        // rule.
        photoService.getPhotoList(new ResultCallback<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> response) {
                if (response != null) {
                    adapter.clear();
                    photoList.clear();
                    photoList = response;
                    if (!isSelecting) {
                        photoList = addPlaceholder(photoList);
                    }

                    adapter.addAll(photoList);
                } else {
                    adapter.clear();
                    photoList.clear();
                    if (!isSelecting) {
                        photoList = addPlaceholder(photoList);
                    }
                    adapter.addAll(photoList);
                }

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failed request is only logged, so the cached list stays on screen.
                Log.i("MyPhotoFragment", errMsg);
            }
        });

    }

    /**
     * Handles only the picker result. Each selected file is uploaded by its own request, and every
     * successful upload reloads the list and posts PhotoUploadedEvent. The loading dialog stays
     * until the last request answers.
     */
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 108:// 选择照片返回
                        showLoading("上传照片中");
                        List<LocalMedia> images = MediaSelector.obtainSelectedMedia(data);
                        if (images.size() != 0) {
                            // One-element array so the anonymous callbacks can change the count;
                            // it is raised before each request starts and lowered as each one
                            // answers.
                            final int[] pending = {0};
                            for (LocalMedia media : images) {
                                File file = null;
                                if (media.isCompressed()) {
                                    file = FileUtil.getFileByPath(media.getCompressPath());
                                } else {
                                    file = FileUtil.getFileByPath(media.getPath());
                                }
                                // A file that cannot be resolved is skipped with no request and no
                                // message.
                                if (file != null) {
                                    pending[0]++;
                                    photoService.uploadPhoto("N", file, new ResultCallback<UploadPhotoResult>() {
                                        @Override
                                        public void onSuccess(UploadPhotoResult data) {
                                            initData();
                                            AppEventBus.getInstance().post(new PhotoEvents.PhotoUploadedEvent());
                                            if (--pending[0] == 0) dismissLoading();

                                        }

                                        @Override
                                        public void onFail(int errCode, String errMsg) {
                                            Logger.warn(errMsg);
                                            // Codes below -101 show the server's message as is;
                                            // for example, -102 shows errMsg, while -101 or -1 get
                                            // the generic network hint.
                                            if (errCode < -101) {
                                                ToastHelper.show(errMsg);
                                            } else {
                                                ToastHelper.show("上传失败，请检查网络重新上传");
                                            }
                                            if (--pending[0] == 0) dismissLoading();
                                        }
                                    });
                                }
                            }
                            // If no file resolved, no callback will ever come, so the dialog is
                            // closed here.
                            if (pending[0] == 0) dismissLoading();

                        }
                        break;
                }
            }
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered after binding so handlers can touch bound views; the matching unregister is
        // in onDestroy.
        AppEventBus.getInstance().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:// 管理
                // Leaving selection mode puts the placeholder back at the front of photoList
                // itself and refills the grid with it.
                if (isSelecting) {
                    tvEdit.setText("编辑");
                    isSelecting = false;
                    ivBack.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.GONE);
                    adapter.clear();
                    adapter.addAll(addPlaceholder(photoList));
                } else {
                    // The size includes the placeholder: [addphoto] has size 1 and is ignored,
                    // while [addphoto, p1] has size 2 and enters selection mode; removePlaceholder
                    // then strips photoList itself.
                    if (photoList.size() > 1) {//只有当相册超过一张时才可编辑
                        adapter.clear();
                        adapter.addAll(removePlaceholder(photoList));
                        tvEdit.setText("取消");
                        isSelecting = true;
                        ivBack.setVisibility(View.GONE);
                        llDelete.setVisibility(View.VISIBLE);
                    }
                }


                break;
            case R.id.rl_deletephoto://删除
                // Nothing is sent while no photo is checked.
                if (selectedPhotoIds.size() != 0) {
                    // Listeners are told once the server confirms the delete.
                    photoService.deletePhotos(selectedPhotoIds, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            AppEventBus.getInstance().post(new PhotoEvents.DeletePhotoEvent(selectedPhotoIds));
                            // The screen returns to normal mode before initData runs, so the
                            // reload adds the placeholder back.
                            tvEdit.setText("编辑");
                            isSelecting = false;
                            ivBack.setVisibility(View.VISIBLE);
                            llDelete.setVisibility(View.GONE);
                            selectedPhotoIds.clear();
                            initData();
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            // On failure, the selection and the mode are kept so the user can
                            // retry.
                            Logger.warn(errMsg);
                            ToastHelper.show("删除失败，请检查网络重新删除");
                        }
                    });
                }
                break;
        }
    }

    /**
     * 显示一张照片的列表项
     */
    public class PhotoViewHolder extends BaseItemViewHolder {

        ImageView ivPhoto;  // 照片
        CheckBox cbIsselected;  // 选中
        TextView tvVerify; // 是否认证
        ImageView ivCover; // 封面logo

        @Override
        public void setData(Object data) {
            // Every item in this adapter is a PhotoModel, the placeholder included, so the cast
            // holds.
            bindPhoto((PhotoModel) data);
        }

        public PhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_myphoto);

            ivPhoto = findView(R.id.iv_photo);
            cbIsselected = findView(R.id.cb_isselected);
            tvVerify = findView(R.id.tv_verify);
            ivCover = findView(R.id.iv_iscover);
        }

        /**
         * 绑定数据到控件
         */
        public void bindPhoto(final PhotoModel c) {
            // Both start hidden because cells are reused; the branches below show them only where
            // they apply.
            cbIsselected.setVisibility(View.GONE); //隐藏check
            tvVerify.setVisibility(View.GONE);

            // The cover badge shows only when iscover is exactly "1"; empty or other values hide
            // it.
            if (!StringUtil.isEmpty(c.iscover)) {
                if ("1".equals(c.iscover)) {//为1是封面
                    ivCover.setVisibility(View.VISIBLE);
                } else {//否则不是封面
                    ivCover.setVisibility(View.GONE);

                }
            } else {
                ivCover.setVisibility(View.GONE);
            }

            // In selection mode, a verify value that is empty or not "1" shows the reason text
            // under the photo.
            if (isSelecting) {
                //verify 为 1 表示认证通过，否则显示原因
                if (!StringUtil.isEmpty(c.verify)) {
                    //认证通过
                    if (c.verify.equals("1")) {
                        tvVerify.setVisibility(View.GONE);
                    } else {
                        tvVerify.setVisibility(View.VISIBLE);
                        //获取原因
                        tvVerify.setText(c.reason);
                    }
                } else {
                    tvVerify.setVisibility(View.VISIBLE);
                    tvVerify.setText(c.reason);
                }
                cbIsselected.setVisibility(View.VISIBLE); //显示check
                // The previous bind's listener is still attached here, so a reused checked box
                // reports unchecked and removes that earlier photo's id before the new listener
                // replaces it.
                cbIsselected.setChecked(false);
                cbIsselected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            selectedPhotoIds.add(c.id);
                        } else {
                            // Drops entries equal to this photo's id so the count below shrinks.
                            for (int i = 0; i < selectedPhotoIds.size(); i++) {
                                if (selectedPhotoIds.get(i).equals(c.id)) {
                                    selectedPhotoIds.remove(i);
                                }
                            }
                        }
                        // For example, two checked photos show "2"; when the count drops to zero,
                        // the badge hides.
                        if (selectedPhotoIds.size() != 0) {
                            tvDeletecount.setVisibility(View.VISIBLE);
                            tvDeletecount.setText(String.valueOf(selectedPhotoIds.size()));
                        } else {
                            tvDeletecount.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Outside selection mode, position 0 is the placeholder: it gets the add-photo
                // image and returns before the URL load and the verify check.
                if (getPosition() == 0) {
                    Glide
                            .with(getContext())
                            .load(R.drawable.bg_addphoto)
                            .into(ivPhoto);
                    return;
                } else {
                    //verify 为 1 表示认证通过，否则显示原因
                    if (!StringUtil.isEmpty(c.verify)) {
                        //认证通过
                        if (c.verify.equals("1")) {
                            tvVerify.setVisibility(View.GONE);
                        } else {
                            tvVerify.setVisibility(View.VISIBLE);
                            //获取原因
                            tvVerify.setText(c.reason);
                        }
                    } else {
                        tvVerify.setVisibility(View.VISIBLE);
                        tvVerify.setText(c.reason);
                    }

                }
            }

            // Skips the memory cache but keeps both the source and the resized image on disk,
            // showing a fixed image while loading.
            Glide
                    .with(getContext())
                    .load(c.url)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.qq_skin_aio_panel_image_nor)
                    .into(ivPhoto);
        }

    }

    /**
     * 重新统计计数
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Mutates and returns the same list, and never adds a second placeholder: [p1,p2] becomes
     * [addphoto,p1,p2] and stays so on a repeat call.
     */
    public List<PhotoModel> addPlaceholder(List<PhotoModel> originList) {
        if (originList.size() == 0 || !originList.get(0).id.equals("addphoto")) {
            PhotoModel addPhotoModel = new PhotoModel();
            addPhotoModel.id = "addphoto";
            originList.add(0, addPhotoModel);
        }
        return originList;
    }

    /**
     * Inverse of addPlaceholder, also in place; an empty list, or one not starting with the
     * placeholder, is returned unchanged.
     */
    public List<PhotoModel> removePlaceholder(List<PhotoModel> originList) {
        if (originList.size() != 0 && originList.get(0).id.equals("addphoto")) {
            originList.remove(0);
        }
        return originList;
    }
}
