/*
 * Second step of a multi-screen application form: it collects three identity-card photos plus the
 * holder's name, card number and expiry text, posts them as JSON, and opens
 * ApplyCashFluxActivity3. Tapping a photo slot records which slot is pending and opens the image
 * picker. onActivityResult chooses the file path on a background executor, and uploadImage checks
 * that the file exists. uploadQiniu then uploads it and, once the result loads as a bitmap, stores
 * the reported path and shows the bitmap in that slot. submitApplication proceeds only when all
 * three stored paths and all three text fields are non-empty, and a success event closes the
 * screen.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.EnterApplyCheckDemoDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApplyCashFluxActivity2 extends BaseActivity {

  @BindView(R.id.toolbar)
  AutoToolbar toolbar;
  @BindView(R.id.tv_num_1)
  TextView tvNum1;
  @BindView(R.id.view_line_1)
  View viewLine1;
  @BindView(R.id.tv_num_2)
  TextView tvNum2;
  @BindView(R.id.view_line_2)
  View viewLine2;
  @BindView(R.id.tv_num_3)
  TextView tvNum3;
  @BindView(R.id.view_line_3)
  View viewLine3;
  @BindView(R.id.tv_num_4)
  TextView tvNum4;
  @BindView(R.id.iv_bg_1)
  ImageView ivBg1;
  @BindView(R.id.tv_shop_info_tip)
  TextView tvShopInfoTip;
  @BindView(R.id.tv_card_info_tip)
  TextView tvCardInfoTip;
  @BindView(R.id.tv_check_demo)
  TextView tvCheckDemo;
  @BindView(R.id.tv_card_id_desc)
  TextView tvCardIdDesc;
  @BindView(R.id.tv_card_content_tip)
  TextView tvCardContentTip;
  @BindView(R.id.iv_card_front)
  ImageView ivCardFront;
  @BindView(R.id.iv_card_reverse)
  ImageView ivCardReverse;
  @BindView(R.id.ll_card_layout)
  LinearLayout llCardLayout;
  @BindView(R.id.tv_personal_picture_tip)
  TextView tvPersonalPictureTip;
  @BindView(R.id.tv_personal_picture_tip2)
  TextView tvPersonalPictureTip2;
  @BindView(R.id.iv_personal_picture)
  ImageView ivPersonalPicture;
  @BindView(R.id.iv_personal_picture_2)
  ImageView ivPersonalPicture2;
  @BindView(R.id.ll_personal_picture_layout)
  LinearLayout llPersonalPictureLayout;
  @BindView(R.id.tv_name_tip)
  TextView tvNameTip;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.view_line_7)
  View viewLine7;
  @BindView(R.id.tv_card_id_tip)
  TextView tvCardIdTip;
  @BindView(R.id.et_card_id)
  EditText etCardId;
  @BindView(R.id.view_line_card_id)
  View viewLineCardId;
  @BindView(R.id.tv_card_id_expiry_date_tip)
  TextView tvCardIdExpiryDateTip;
  @BindView(R.id.et_card_id_expiry_date)
  EditText etCardIdExpiryDate;
  @BindView(R.id.view_line_card_id_expiry_date)
  View viewLineCardIdExpiryDate;
  @BindView(R.id.view_line_8)
  View viewLine8;
  @BindView(R.id.view_line_9)
  View viewLine9;
  @BindView(R.id.tv_next)
  ShapeText tvNext;

  /**
   * Paths reported by the upload callback for each photo slot; they stay null until that slot's
   * upload and bitmap load succeed, and submitApplication refuses to send while any of them is
   * empty.
   */
  private String cardFrontPath;
  private String cardReversePath;
  private String holdPicturePath;
  // 0: 身份证正面, 1: 身份证反面, 2: 手持身份证
  private int pendingImageType = -1;

  @Override
  protected int getLayoutId() {
    return R.layout.ac_apply_cashflux_2;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result for request code 188 with RESULT_OK is handled; a cancelled pick or null data
    // leaves every slot unchanged.
    if (requestCode == 188 && resultCode == RESULT_OK) {
      if (data != null) {
        // Path selection and the start of the upload run on the shared executor rather than on the
        // main thread.
        AppExecutors.getExecutor().execute(new Runnable() {
          @Override
          public void run() {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // Only the first returned item is used.
            final LocalMedia media = medias.get(0);
            String uploadPath;

            // Path rule, traced: cut but not compressed takes the crop path; neither cut nor
            // compressed reaches the second branch and takes the original path; any compressed
            // result, cut or not, falls to the last branch and takes the compressed path.
            if (media.isCut() && !media.isCompressed()) {
              // 裁剪过
              uploadPath = media.getCutPath();
            } else if (!media.isCompressed() && !(media.isCut()&& media.isCompressed())) {
              // 未裁剪也未压缩,使用原图路径
              if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // On Android 9 (P) and below the real path is used; on later versions the path
                // from getAndroidQToPath is used.
                uploadPath = media.getRealPath();
              } else {
                uploadPath = media.getAndroidQToPath();
              }

            } else {
              // 压缩过,以最终压缩过图片为准
              uploadPath = media.getCompressPath();
            }
            uploadImage(uploadPath);
          }
        });
      }
    }
  }

  /**
   * Returns silently when the chosen file does not exist, so no toast appears and no slot is
   * updated.
   */
  private void uploadImage(String locPath) {
    File file = new File(locPath);
    if (!file.exists()) {
      return;
    }
    // Wraps the local path with the fixed strings photo and jpg for QiniuUtils.
    uploadQiniu(new QiniuType("photo", "jpg", null, locPath));
  }

  private void uploadQiniu(QiniuType qiniuType) {
    // Captures the slot at upload start, so the callback updates the slot chosen before this
    // upload began even if another slot is tapped meanwhile; with the initial value -1, no branch
    // below matches and nothing is stored.
    final int imageType = pendingImageType;
    QiniuUtils.upload(qiniuType, new IUploadCallback() {
      @Override
      public void onComplete(final String locPath) {
        // The path given to onComplete is loaded as a bitmap, and the path is saved only if that
        // load succeeds; a path that uploads but cannot be loaded leaves the slot empty and so
        // blocks submission.
        ImageUtil.loadOnly(ApplyCashFluxActivity2.this, locPath, new ImageUtil.DownOnlyListener() {
          @Override
          public void success(Bitmap bitmap) {
            if (imageType == 0) {
              cardFrontPath = locPath;
              ivCardFront.setImageBitmap(bitmap);
            } else if(imageType == 1 ){
              cardReversePath = locPath;
              ivCardReverse.setImageBitmap(bitmap);
            }else if(imageType == 2 ){
              holdPicturePath = locPath;
              ivPersonalPicture.setImageBitmap(bitmap);
            }
          }

          @Override
          public void failed() {

          }
        });
      }

      @Override
      public void onUploadFail(int i) {
        // Every failure code produces the same toast and leaves the slot's previous path in place.
        ToastUtils.show(ApplyCashFluxActivity2.this, "图片上传失败");
      }
    });
  }

  /**
   * The three photo slots set pendingImageType to 0, 1 or 2 before opening the picker, because the
   * picked result arrives later in onActivityResult with no slot information.
   */
  @OnClick({R.id.iv_card_front, R.id.iv_card_reverse, R.id.tv_next, R.id.tv_check_demo, R.id.iv_personal_picture})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_card_front:
        pendingImageType = 0;
        PictureSelectUtils.openImageCropCompress(this, false, true, 1000);
        break;
      case R.id.iv_card_reverse:
        pendingImageType = 1;
        PictureSelectUtils.openImageCropCompress(this, false, true, 1000);
        break;
      case R.id.iv_personal_picture:
        pendingImageType = 2;
        PictureSelectUtils.openImageCropCompress(this, false, true, 1000);
        break;
      case R.id.tv_next:
        // Ignores rapid repeat taps on next, so the request is not sent twice.
        if(APPUtils.isFastClick()){
          return;
        }
        submitApplication();
        break;
      case R.id.tv_check_demo:
        EnterApplyCheckDemoDialog.newInstance().showAllowingLoss(getSupportFragmentManager(),null);
        break;
    }
  }

  /**
   * Checks run in a fixed order (front, back and hand-held photos, then name, card number and
   * expiry text) and stop at the first missing item with its toast. Example: with all photos
   * uploaded but an empty name, only the name prompt shows and nothing is sent. Text fields are
   * checked only for emptiness, so a field of spaces passes.
   */
  private void submitApplication() {
    if (TextUtils.isEmpty(cardFrontPath)) {
      ToastUtils.show(this,"请上传身份证正面照");
      return;
    }
    if (TextUtils.isEmpty(cardReversePath)) {
      ToastUtils.show(this,"请上传身份证反面照");
      return;
    }

    if (TextUtils.isEmpty(holdPicturePath)) {
      ToastUtils.show(this,"请上传手持身份证照");
      return;
    }

    String userStr = etName.getText().toString();
    if (TextUtils.isEmpty(userStr)) {
      ToastUtils.show(this,"请输入真实姓名");
      return;
    }
    String cardIdStr = etCardId.getText().toString();
    if (TextUtils.isEmpty(cardIdStr)) {
      ToastUtils.show(this,"请输入身份证号码");
      return;
    }
    String cardIdExpiryDateStr = etCardIdExpiryDate.getText().toString();
    if (TextUtils.isEmpty(cardIdExpiryDateStr)) {
      ToastUtils.show(this,"请输入身份证有效期限");
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("identity_name", userStr);
    params.put("identity_card", cardIdStr);
    params.put("identity_front", this.cardFrontPath);
    params.put("identity_back", this.cardReversePath);
    params.put("identity_hold", this.holdPicturePath);
    params.put("expiry_date", cardIdExpiryDateStr);
    // type is copied from the int extra this screen was started with; step is always 2 here.
    params.put("type",getIntent().getExtras().getInt("type"));
    params.put("step",2);

    showLoadingProgress();
    // fastjson serialises the map into one JSON object, which is sent as the UTF-8 request body.
    String json = JSON.toJSONString(params);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
    // The loading indicator shown just above is dismissed first thing in the callback, whatever
    // the code.
    getApi().applyCashFlux(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
      @Override
      public void onCallback(BaseEntity<JSONObject> response, int code) {
        dismissLoadingProgress();
        // A positive code counts as success: the starting extras get the entered name added under
        // user and are passed on to ApplyCashFluxActivity3. Otherwise the screen stays as it was.
        if(code>0){
          Bundle bundle = getIntent().getExtras();
          bundle.putString("user",etName.getText().toString());
          APPUtils.start(ApplyCashFluxActivity2.this,ApplyCashFluxActivity3.class,bundle);
        }
      }
    }.acceptNullData(true));
  }

  /**
   * Finishes this screen when an event whose what equals EVENT_ENTER_APPLY_SUCCESS arrives; other
   * events are ignored.
   */
  public void onEventMainThread(MsgEvent msgEvent) {
    if (msgEvent.what == MyConstants.EVENT_ENTER_APPLY_SUCCESS) {
      finish();
    }
  }
}
