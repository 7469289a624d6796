package com.zenrefen.work.activity;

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
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Form for posting a recruitment. The views are bound by ButterKnife in setContentView, so the
 * fields are null until bind runs.
 */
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
    String workId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_work_create);
        // Must follow setContentView so the layout is inflated before lookup. initTitleBar and the
        // click handlers depend on the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        initUI();
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_bar_title);
        ImageView backImage = (ImageView) findViewById(R.id.iv_bar_left_icon);
        backImage.setOnClickListener(v -> finish());
        title.setText("发布招募");
    }

    /**
     * Sends workId. A toast shows only on code 200; other codes show nothing and errors are only
     * printed.
     */
    private void applyWork() {
        RetroAdapter.createService(RetroApiService.class).
                apply(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(p -> p != null)
                .subscribe(p -> {
                    if (p.getCode() == 200){
                        Toast.makeText(this,"已经申请",Toast.LENGTH_SHORT).show();
                    }
                }, e -> e.printStackTrace());
    }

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
     * All seven ids arrive here through debounced listeners. Only commit_tv triggers any work.
     */
    @OnClick({R.id.typeTv, R.id.startTv, R.id.endTv, R.id.selectTagTv, R.id.img, R.id.addll, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                break;
            case R.id.startTv:
                break;
            case R.id.endTv:
                break;
            case R.id.selectTagTv:
                break;
            case R.id.img:
                break;
            case R.id.addll:
                break;
            case R.id.commit_tv:
                commit();
                break;
        }
    }

    private void commit() {

        String sexText = null;
        if (sex!=null){
            // The checked RadioButton's own label text is sent as the sex value.
            RadioButton rd = (RadioButton)findViewById(sex.getCheckedRadioButtonId());
            sexText = rd.getText().toString();
        }else {
            sexText ="不限";
        }
        // Every field is trimmed, so whitespace-only input counts as blank.
        String titleStr = titleEt.getText().toString().trim();
        String localStr =   localEt.getText().toString().trim();
        String peoploStr = peopleNumEt.getText().toString().trim();
        String  contentStr = contentEt.getText().toString().trim();
        //检查信息
        if (TextUtils.isEmpty(titleStr)||TextUtils.isEmpty(localStr)||TextUtils.isEmpty(peoploStr)||TextUtils.isEmpty(contentStr)) {
            // Any blank field stops the submit before a request is made.
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the title, location, people count, sex and content come from the form. The other
        // arguments are fixed literals.
        RetroAdapter.createService(RetroApiService.class).
                addRecruit("0",titleStr,"2018-10-21","2018-10-21","10",localStr,peoploStr,sexText,"棒棒棒 文文文 苗条 大眼睛",contentStr,"http://media.example/Upload/2018/0905/5b8fbe240171e.jpg")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    // The form closes only on REQUEST_SUCCESS. Other codes leave it open with no
                    // message, and errors are only printed.
                    if (p.getCode() == RetroAdapter.REQUEST_SUCCESS){
                    // Uses the application context, so the toast does not depend on the activity
                    // that finish() ends next.
                    Toast.makeText(getApplicationContext(),"发布成功",Toast.LENGTH_SHORT).show();
                    finish();
                    }
                }, e -> e.printStackTrace());
    }
}
