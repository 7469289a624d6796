/*
 * Form for publishing a recruitment post. ButterKnife binds the views, and click handlers fill in
 * the type, dates, labels and image through a list dialog, a date dialog, a label-picking activity
 * and the gallery. commit checks the text fields and sends everything with addRecruit. Picked
 * values live in string fields that start empty, so any choice the user skips is sent as an empty
 * string. Results from the label screen and the gallery come back through onActivityResult and are
 * told apart by the two request codes.
 */
package com.zenrefen.work.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.netUtils.ImageUpdateUtils;
import com.app.taoren.user.activity.SelectLabelActivity;
import com.app.taoren.utils.DateUtil;
import com.app.taoren.utils.PermissionConstant;
import com.app.taoren.utils.PermissionUtils;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.app.taoren.widget.glide.GlideApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Route(path = "/zenrefen/activity_create")
public class WorkCreateActivity extends BaseActivity {
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.startTv)
    TextView startTv;
    @BindView(R.id.endTv)
    TextView endTv;
    @BindView(R.id.localEt)
    EditText localEt;
    @BindView(R.id.peopleNumEt)
    EditText peopleNumEt;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.or)
    RadioButton or;
    @BindView(R.id.sex)
    RadioGroup sex;
    @BindView(R.id.selectTagTv)
    TextView selectTagTv;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.addll)
    LinearLayout addll;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * Id passed to apply and getWorkDetail.
     */
    String workId;

    /**
     * Request code for SelectLabelActivity; onActivityResult matches it before parsing the
     * returned label JSON.
     */
    private static final int SELECT_LABEL_REQUESTCODE = 100;
    /**
     * Request code for the gallery chooser; the picked image is uploaded before imgUrl is set.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    // What the user chose; a choice that is skipped is sent as "".
    String typeId = "";
    String startStr = "";
    String endStr = "";
    String labelStr = "";
    String imgUrl = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_work_create);
        // Must come after setContentView so the @BindView fields can find their views; initUI runs
        // only after binding.
        ButterKnife.bind(this);
        initTitleBar();
        initUI();
    }

    private void initTitleBar() {
        TextView title = findViewById(R.id.tv_bar_title);
        ImageView backImage = findViewById(R.id.iv_bar_left_icon);
        backImage.setOnClickListener(v -> finish());
        title.setText("发布招募");
    }

    /**
     * Sends an apply request for workId. A toast appears only when the server code equals
     * REQUEST_SUCCESS; null replies are dropped and errors are only printed.
     */
    private void applyWork() {
        RetroAdapter.createService(RetroApiService.class).
                apply(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(p -> p != null)
                .subscribe(p -> {
                    if (p.getCode() == RetroAdapter.REQUEST_SUCCESS){
                        Toast.makeText(this,"已经申请",Toast.LENGTH_SHORT).show();
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Fetches the detail for workId; the null filter drops replies whose data is missing.
     */
    private void initData() {
        NetUtil.getWorkDetail(workId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .filter(p -> p != null)
                .subscribe(p -> {

                }, e -> e.printStackTrace());
    }

    private void initUI() {
    }


    /**
     * All seven ids arrive here through debounced listeners.
     */
    @OnClick({R.id.typeTv, R.id.startTv, R.id.endTv, R.id.selectTagTv, R.id.img, R.id.addll, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                selectType();
                break;
            case R.id.startTv:
                selectDate(startTv);
                break;
            case R.id.endTv:
                selectDate(endTv);
                break;
            case R.id.selectTagTv:
                // Sends the current labelStr as selectedLabel together with type 1; the answer
                // returns under SELECT_LABEL_REQUESTCODE.
                Intent intent = new Intent(this, SelectLabelActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("selectedLabel", labelStr);
                startActivityForResult(intent, SELECT_LABEL_REQUESTCODE);
                break;
            // The image and the add area share one gallery path, and the picker opens only when
            // applyPermission returns true.
            case R.id.img:
            case R.id.addll:
                if (PermissionUtils.applyPermission(this, PermissionConstant.CAMERA_PERMISSIONS)) {
                    Intent pick = new Intent(Intent.ACTION_PICK, null);
                    pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    try {
                        // createChooser lets the user pick a gallery app;
                        // ActivityNotFoundException means no app can handle the pick intent.
                        startActivityForResult(Intent.createChooser(pick, "选择图片"), PHOTO_REQUEST_GALLERY);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(this, "没有可以使用的相册", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.commit_tv:
                commit();
                break;
        }
    }

    /**
     * The recruitment types, as the type filter panel loads them, in a list dialog. The picked
     * type's name is shown and its id sent.
     */
    private void selectType() {
        // Loads types with the stored service token. A null list is filtered out, so no dialog
        // appears and nothing tells the user.
        RetroAdapter.createService(RetroApiService.class).getFilterType(SharedPreferenceUtils.getServiceToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(types -> {
                    // Title array parallel to types, so the dialog's which index maps back to the
                    // same entry for its id.
                    String[] names = new String[types.size()];
                    for (int i = 0; i < types.size(); i++) {
                        names[i] = types.get(i).getTitle();
                    }
                    new AlertDialog.Builder(this).setTitle("招募类型").setItems(names, (dialog, which) -> {
                        typeId = types.get(which).getId();
                        typeTv.setText(names[which]);
                    }).show();
                }, e -> e.printStackTrace());
    }

    /**
     * Shows a date dialog and writes the formatted date both into the tapped TextView and into
     * startStr or endStr. The field is chosen by comparing the view reference with startTv, so any
     * other view goes to endStr.
     */
    private void selectDate(TextView dateTv) {
        DateUtil dateUtil = new DateUtil(this);
        dateUtil.showDateDialog((view, year, monthOfYear, dayOfMonth) -> {
            String date = dateUtil.getFormatDate2(year, monthOfYear, dayOfMonth);
            if (dateTv == startTv) {
                startStr = date;
            } else {
                endStr = date;
            }
            dateTv.setText(date);
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and empty intents are ignored, so earlier label or image choices stay
        // in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SELECT_LABEL_REQUESTCODE) {
            String dataStr = data.getStringExtra("selected");
            // An empty result also leaves labelStr and the flow layout unchanged.
            if (TextUtils.isEmpty(dataStr)) {
                return;
            }
            List<FilterType> labelList = new Gson().fromJson(dataStr, new TypeToken<List<FilterType>>() {
            }.getType());
            // The selected titles, shown as WorkListAdapter shows labels and sent joined by spaces.
            StringBuilder sb = new StringBuilder();
            // Cleared before refilling so a repeat selection replaces the shown labels rather than
            // adding to them.
            flowlayout.removeAllViews();
            for (FilterType label : labelList) {
                if (label.isSelected()) {
                    // The space is added only once sb has text, so titles A and B give "A B" with
                    // no leading space.
                    sb.append(sb.length() == 0 ? "" : " ").append(label.getTitle());
                    View v = View.inflate(this, R.layout.item_work_item_label, null);
                    ((TextView) v.findViewById(R.id.label_tv)).setText(label.getTitle());
                    flowlayout.addView(v);
                }
            }
            // Only selected labels count; if none are selected, labelStr becomes empty and the
            // layout stays empty.
            labelStr = sb.toString();
        } else if (requestCode == PHOTO_REQUEST_GALLERY) {
            // imgUrl is set only in the upload callback, so a commit made before the upload
            // returns sends the earlier value.
            ImageUpdateUtils.upImage(data.getData(), url -> {
                imgUrl = url;
                GlideApp.with(WorkCreateActivity.this).load(url).into(img);
            });
        }
    }

    private void commit() {

        String sexText = null;
        // The sent sex is the checked radio button's label text; the fallback applies only when
        // the group field itself is null.
        if (sex!=null){
            RadioButton rd = findViewById(sex.getCheckedRadioButtonId());
            sexText = rd.getText().toString();
        }else {
            sexText ="不限";
        }
        // Trimmed, so input made only of spaces fails the empty check below.
        String titleStr = titleEt.getText().toString().trim();
        String localStr =   localEt.getText().toString().trim();
        String peoploStr = peopleNumEt.getText().toString().trim();
        String  contentStr = contentEt.getText().toString().trim();
        //检查信息
        if (TextUtils.isEmpty(titleStr)||TextUtils.isEmpty(localStr)||TextUtils.isEmpty(peoploStr)||TextUtils.isEmpty(contentStr)) {
            // Title, location, people count and content are required; type, dates, labels and
            // image may still be empty.
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first argument is the literal "0"; the rest follow addRecruit's parameter order.
        RetroAdapter.createService(RetroApiService.class).
                addRecruit("0",titleStr,startStr,endStr,typeId,localStr,peoploStr,sexText,labelStr,contentStr,imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    // Only a REQUEST_SUCCESS code shows the toast and closes the screen; any other
                    // code leaves the form open with no message.
                    if (p.getCode() == RetroAdapter.REQUEST_SUCCESS){
                    Toast.makeText(getApplicationContext(),"发布成功",Toast.LENGTH_SHORT).show();
                    finish();
                    }
                }, e -> e.printStackTrace());
    }
}
